/*
 * Holds the settings for one collection step: which finger and finger type, the operation, the
 * collection condition, the spoof categories, the temperature, the number of match attempts and
 * the start time. Besides plain getters and setters, it has sort-key getters that turn nullable
 * names and enums into values that can be compared. Every unknown or null condition name gets the
 * same key as Normal, and every unknown temperature code gets the same key as RT.
 */
package com.melnomex.stargate.qfscollect;

public class CollectionSection {
    private Finger finger;
    private FingerType fingerType;
    private Operation operation;
    private String CollectionConditionName; // Normal, Dry, Wet, Oily, Dusty or Others.

    private String spoofTypeName;

    private String spoofMainCategoryName;
    private String spoofSubCategoryName;
    private int temperatureInCelsius;

    private int matchAttempts;

    private String temperatureCode;

    /**
     * The start time is kept as a String and passed through unchanged.
     */
    private String startTimeInMillis;

    public CollectionSection() {
    }

    public Finger getFinger() {
        return finger;
    }

    public void setFinger(Finger finger) {
        this.finger = finger;
    }

    public FingerType getFingerType() {
        return fingerType;
    }

    public void setFingerType(FingerType fingerType) {
        this.fingerType = fingerType;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public String getCollectionConditionName()  { return CollectionConditionName; }

    public void setCollectionConditionName(String collectionCondition) {
        this.CollectionConditionName = collectionCondition;
    }

    public String getSpoofTypeName() {
        return spoofTypeName;
    }

    /**
     * Null becomes an empty string, so comparisons do not throw and sections with no spoof type
     * sort before named ones.
     */
    public String getSpoofTypeNameForSorting() {
        return spoofTypeName == null ? "" : spoofTypeName;
    }

    public void setSpoofTypeName(String spoofTypeName) {
        this.spoofTypeName = spoofTypeName;
    }

    public String getSpoofMainCategoryName() {
        return spoofMainCategoryName;
    }

    public String getSpoofMainCategoryNameForSorting() {
        return spoofMainCategoryName == null ? "" : spoofMainCategoryName;
    }

    public void setSpoofMainCategoryName(String spoofMainCategoryName) {
        this.spoofMainCategoryName = spoofMainCategoryName;
    }

    public String getSpoofSubCategoryName() {
        return spoofSubCategoryName;
    }

    public String getSpoofSubCategoryNameForSorting() {
        return spoofSubCategoryName == null ? "" : spoofSubCategoryName;
    }

    public void setSpoofSubCategoryName(String spoofSubCategoryName) {
        this.spoofSubCategoryName = spoofSubCategoryName;
    }

    public String getTemperatureCode() {
        return temperatureCode;
    }

    public void setTemperatureCode(String temperatureCode) {
        this.temperatureCode = temperatureCode;
    }

    public int getTemperatureInCelsius () {
        return temperatureInCelsius;
    }

    public void setTemperatureInCelsius (int temperatureInCelsius) {
        this.temperatureInCelsius = temperatureInCelsius;
    }

    public String getStartTime() {
        return startTimeInMillis;
    }

    /**
     * Stored in startTimeInMillis; no conversion or parsing is done.
     */
    public void setStartTime(String startTime) {
        this.startTimeInMillis = startTime;
    }

    /**
     * The key follows the enum's declaration order, so reordering FingerType constants changes the
     * sort order; a null fingerType throws NullPointerException.
     */
    public int getFingerTypeIndexForSorting() {
        return fingerType.ordinal();
    }

    /**
     * Same as above: the key follows Operation's declaration order, and a null operation throws.
     */
    public int getOperationIndexForSorting() {
        return operation.ordinal();
    }

    /**
     * Maps Normal 0, Dry 1, Wet 2, Oily 3, Dusty 4, Others 5; equals is case-sensitive, so "dry"
     * matches nothing and gets 0, the same as Normal or null.
     */
    public int getConditionIndexForSorting( ) {
        int index = 0;
        if ( CollectionConditionName == null || CollectionConditionName.equals("Normal") ) {
            index = 0;
        }
        else  if ( CollectionConditionName.equals("Dry") ) {
            index = 1;
        }
        else if ( CollectionConditionName.equals("Wet") ) {
            index = 2;
        }
        else if ( CollectionConditionName.equals("Oily") ) {
            index = 3;
        }
        else if ( CollectionConditionName.equals("Dusty") ) {
            index = 4;
        }
        else if ( CollectionConditionName.equals("Others") ) {
            index = 5;
        }

        return index;
    }
    /**
     * Maps RT 0, HT 1, LT 2, with any other code also 0; unlike the condition key, a null
     * temperatureCode throws NullPointerException.
     */
    public int getTemperatureCodeIndexForSorting( ) {
        int index = 0;
        if ( temperatureCode.equals("RT") ) {
            index = 0;
        }
        else if ( temperatureCode.equals("HT") ) {
            index = 1;
        }
        else if ( temperatureCode.equals("LT") ) {
            index = 2;
        }
        return index;
    }

    public int getFingerCode()
    {
        // Throws NullPointerException if no finger has been set.
        return(getFinger().getCode());
    }

    public int getMatchAttempts() {
        return matchAttempts;
    }

    public void setMatchAttempts(int matchAttempts) {
        this.matchAttempts = matchAttempts;
    }

    @Override
    public String toString() {
        // Prints the start time under its field name startTimeInMillis, not the getter name.
        return "CollectionSection{" +
                "finger=" + finger +
                ", fingerType=" + fingerType +
                ", operation=" + operation +
                ", CollectionConditionName='" + CollectionConditionName + '\'' +
                ", spoofTypeName='" + spoofTypeName + '\'' +
                ", spoofMainCategoryName='" + spoofMainCategoryName + '\'' +
                ", spoofSubCategoryName='" + spoofSubCategoryName + '\'' +
                ", temperatureCode='" + temperatureCode + '\'' +
                ", temperatureInCelsius=" + temperatureInCelsius +
                ", matchAttempts=" + matchAttempts +
                ", startTimeInMillis=" + startTimeInMillis +
                '}';
    }
}
