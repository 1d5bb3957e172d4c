/*
 * Holds the choices made during collection setup as one mutable bean: device and data format,
 * enroll and match operations and their order, finger and spoof choices, collection conditions,
 * and a flag for each finished setup step. Plain getters and setters carry the values. The derived
 * queries walk the collectionConditions and spoofTypes lists, and every one of them except
 * getSpoofTypeWithName loops without a null check, so those lists must be set first.
 * SetupRepository builds a default instance, writes it to JSON with Gson, and hands that same
 * instance to callers, so edits made through the setters are what the next save writes.
 */
package com.melnomex.stargate.qfscollect;

import java.util.ArrayList;

public class SetupData {

    /**
     * Each constant carries a display label that getName returns, kept apart from the built-in
     * name().
     */
    public enum DataFormat {
        IVV("IVV"),
        ASP("ASP");

        private String name;

        DataFormat(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The labels are mixed case, so CONTINUOUS.getName() gives "Continuous" while name() gives
     * "CONTINUOUS".
     */
    public enum ExecutionOrder {
        CONTINUOUS("Continuous"),
        ALTERNATING("Alternating");

        private String name;

        ExecutionOrder(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Same label pattern as the other enums: LEFT.getName() returns "Left".
     */
    public enum Hand {
        LEFT("Left"),
        RIGHT("Right");

        private String name;

        Hand(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private String collectionId;

    private String deviceType;

    private DataFormat dataFormat;

    private boolean filmApplied;

    private String filmType;

    private boolean enrollOperationSelected;

    private boolean matchOperationSelected;

    private ExecutionOrder executionOrder;

    /**
     * SetupRepository fills this from the platform's per-user template limit, keeping it within 1
     * to 10 and otherwise using 5.
     */
    private int maxEnrollments;

    /**
     * Repository default is 30, and each condition also holds its own count;
     * setMatchAttemptsForAllConditions copies one value into all of them.
     */
    private int defaultMatchAttempts;

    /**
     * Repository defaults start this as an empty list rather than null.
     */
    private ArrayList<Finger> selectedFingers;

    /**
     * Set only together with the match flag, through setLiveFingerTypeChosen; the defaults are
     * true for enroll and false for match.
     */
    private boolean liveFingerTypeChosenForEnroll;

    private boolean liveFingerTypeChosenForMatch;

    private boolean spoofFingerTypeChosen;

    /**
     * Three-level tree of spoof type, main category and sub category, which SetupRepository builds
     * from colon-separated lines; lookup by name goes through getSpoofTypeWithName.
     */
    private ArrayList<SpoofType> spoofTypes;

    /**
     * One entry per configured condition, each with its own temperature objects, so selecting a
     * temperature in one condition leaves the others unchanged.
     */
    private ArrayList<CollectionCondition> collectionConditions;

    // Setup steps completion reference

    private boolean collectionConfigSetupComplete;

    private boolean fingerInfoSetupComplete;

    private boolean conditionsSetupComplete;

    private boolean spoofSetupComplete;

    private boolean setupReviewComplete;

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public DataFormat getDataFormat() {
        return dataFormat;
    }

    public void setDataFormat(DataFormat dataFormat) {
        this.dataFormat = dataFormat;
    }

    public boolean isFilmApplied() {
        return filmApplied;
    }

    public void setFilmApplied(boolean filmApplied) {
        this.filmApplied = filmApplied;
    }

    public String getFilmType() {
        return filmType;
    }

    public void setFilmType(String filmType) {
        this.filmType = filmType;
    }

    public boolean isEnrollOperationSelected() {
        return enrollOperationSelected;
    }

    public void setEnrollOperationSelected(boolean enrollOperationSelected) {
        this.enrollOperationSelected = enrollOperationSelected;
    }

    public boolean isMatchOperationSelected() {
        return matchOperationSelected;
    }

    public void setMatchOperationSelected(boolean matchOperationSelected) {
        this.matchOperationSelected = matchOperationSelected;
    }

    /**
     * True only when enroll is on and match is off; with both on, this and isMatchOperationOnly
     * both return false, and likewise with both off.
     */
    public boolean isEnrollOperationOnly() {
        return isEnrollOperationSelected() && !isMatchOperationSelected();
    }

    public boolean isMatchOperationOnly() {
        return !isEnrollOperationSelected() && isMatchOperationSelected();
    }


    public ExecutionOrder getExecutionOrder() {
        return executionOrder;
    }

    public void setExecutionOrder(ExecutionOrder executionOrder) {
        this.executionOrder = executionOrder;
    }

    public int getMaxEnrollments() {
        return maxEnrollments;
    }

    public void setMaxEnrollments(int maxEnrollments) {
        this.maxEnrollments = maxEnrollments;
    }

    public ArrayList<Finger> getSelectedFingers() {
        return selectedFingers;
    }

    public void setSelectedFingers(ArrayList<Finger> selectedFingers) {
        this.selectedFingers = selectedFingers;
    }

    public int getDefaultMatchAttempts() {
        return defaultMatchAttempts;
    }

    public void setDefaultMatchAttempts(int defaultMatchAttempts) {
        this.defaultMatchAttempts = defaultMatchAttempts;
    }

    public boolean isLiveFingerTypeChosenForEnroll() {
        return liveFingerTypeChosenForEnroll;
    }

    public boolean isLiveFingerTypeChosenForMatch() {
        return liveFingerTypeChosenForMatch;
    }

    /**
     * One setter covers both live-finger flags, so a caller states enroll and match together; for
     * example, (true, false) is the repository default.
     */
    public void setLiveFingerTypeChosen(boolean liveFingerTypeChosenForEnroll, boolean liveFingerTypeChosenForMatch) {
        this.liveFingerTypeChosenForEnroll = liveFingerTypeChosenForEnroll;
        this.liveFingerTypeChosenForMatch = liveFingerTypeChosenForMatch;
    }

    public boolean isSpoofFingerTypeChosen() {
        return spoofFingerTypeChosen;
    }

    public void setSpoofFingerTypeChosen(boolean spoofFingerTypeChosen) {
        this.spoofFingerTypeChosen = spoofFingerTypeChosen;
    }

    public ArrayList<SpoofType> getSpoofTypes() {
        return spoofTypes;
    }

    public void setSpoofTypes(ArrayList<SpoofType> spoofTypes) {
        this.spoofTypes = spoofTypes;
    }

    public ArrayList<CollectionCondition> getCollectionConditions() {
        return collectionConditions;
    }

    public void setCollectionConditions(ArrayList<CollectionCondition> collectionConditions) {
        this.collectionConditions = collectionConditions;
    }

    public boolean isCollectionConfigSetupComplete() {
        return collectionConfigSetupComplete;
    }

    public void setCollectionConfigSetupComplete(boolean collectionConfigSetupComplete) {
        this.collectionConfigSetupComplete = collectionConfigSetupComplete;
    }

    public boolean isFingerInfoSetupComplete() {
        return fingerInfoSetupComplete;
    }

    public void setFingerInfoSetupComplete(boolean fingerInfoSetupComplete) {
        this.fingerInfoSetupComplete = fingerInfoSetupComplete;
    }

    public boolean isConditionsSetupComplete() {
        return conditionsSetupComplete;
    }

    public void setConditionsSetupComplete(boolean conditionsSetupComplete) {
        this.conditionsSetupComplete = conditionsSetupComplete;
    }

    public boolean isSpoofSetupComplete() {
        return spoofSetupComplete;
    }

    public void setSpoofSetupComplete(boolean spoofSetupComplete) {
        this.spoofSetupComplete = spoofSetupComplete;
    }

    public boolean isSetupReviewComplete() {
        return setupReviewComplete;
    }

    public void setSetupReviewComplete(boolean setupReviewComplete) {
        this.setupReviewComplete = setupReviewComplete;
    }

    /**
     * Stops at the first selected condition, and an empty list gives false; the list itself must
     * be non-null.
     */
    public boolean isAtLeastOneCollectionConditionSelected() {
        for (CollectionCondition collectionCondition: collectionConditions) {
            if (collectionCondition.isSelected()) return true;
        }
        return false;
    }

    /**
     * Counts temperatures that are both selected and applicable for enrollment, but only inside
     * selected conditions. A selected temperature under an unselected condition is ignored.
     * Example: condition A selected with two such temperatures and condition B unselected with
     * three gives 2.
     */
    public int getNumberOfSelectedCollectionTemperaturesAppliedToEnrollment() {
        int count = 0;

        for (CollectionCondition collectionCondition: collectionConditions) {
            if (collectionCondition.isSelected()) {
                for (CollectionTemperature collectionTemperature: collectionCondition.getCollectionTemperatures()) {
                    if (collectionTemperature.isSelected() && collectionTemperature.isApplicableForEnrollment()) count++;
                }
            }
        }

        return count;
    }

    /**
     * Same walk as the enrollment count but testing isApplicableForMatch, so one temperature may
     * count in both totals, in either, or in neither.
     */
    public int getNumberOfSelectedCollectionTemperaturesAppliedToMatch() {
        int count = 0;

        for (CollectionCondition collectionCondition: collectionConditions) {
            if (collectionCondition.isSelected()) {
                for (CollectionTemperature collectionTemperature: collectionCondition.getCollectionTemperatures()) {
                    if (collectionTemperature.isSelected() && collectionTemperature.isApplicableForMatch()) count++;
                }
            }
        }

        return count;
    }

    /**
     * Starts true and ANDs in each selected condition's check, so the result is true when no
     * condition is selected at all; &= does not short-circuit, so every selected condition is
     * still asked.
     */
    public boolean isAtLeastOneTemperatureSelectedForEverySelectedCondition() {
        boolean result = true;

        for (CollectionCondition collectionCondition: collectionConditions) {
            if (collectionCondition.isSelected()) {
                result &= collectionCondition.isAtLeastOneCollectionTemperatureSelected();
            }
        }

        return result;
    }

    /**
     * Returns the first spoof type whose name equals the argument, or null when none matches or
     * the list is unset. The repository uses this null to decide whether to create a new type,
     * which keeps names unique.
     */
    public SpoofType getSpoofTypeWithName(String name) {
        if (spoofTypes != null) {
            for (SpoofType spoofType: spoofTypes) {
                if (spoofType.getName().equals(name)) return spoofType;
            }
        }

        return null;
    }

    /**
     * Overwrites the match attempts of every condition, discarding any per-condition value set
     * earlier.
     */
    public void setMatchAttemptsForAllConditions(int matchAttempts) {
        for (CollectionCondition collectionCondition: getCollectionConditions()) {
            collectionCondition.setMatchAttempts(matchAttempts);
        }
    }

    /**
     * True as soon as any spoof type reports a selection under it, and false for an empty list;
     * unlike getSpoofTypeWithName, it needs spoofTypes to be non-null.
     */
    public boolean isAnySpoofSelected() {
        for (SpoofType spoofType: spoofTypes) {
            if (spoofType.isAnySpoofSelected()) return true;
        }
        return false;
    }

    /**
     * Lists and enums print through their own toString, so the output shows each finger, spoof
     * type and condition as those classes render them.
     */
    @Override
    public String toString() {
        return "SetupData{" +
                "collectionId='" + collectionId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", dataFormat=" + dataFormat +
                ", filmApplied=" + filmApplied +
                ", filmType='" + filmType + '\'' +
                ", enrollOperationSelected=" + enrollOperationSelected +
                ", matchOperationSelected=" + matchOperationSelected +
                ", executionOrder=" + executionOrder +
                ", maxEnrollments=" + maxEnrollments +
                ", selectedFingers=" + selectedFingers +
                ", defaultMatchAttempts=" + defaultMatchAttempts +
                ", liveFingerTypeChosenForEnroll=" + liveFingerTypeChosenForEnroll +
                ", liveFingerTypeChosenForMatch=" + liveFingerTypeChosenForMatch +
                ", spoofFingerTypeChosen=" + spoofFingerTypeChosen +
                ", spoofTypes=" + spoofTypes +
                ", collectionConditions=" + collectionConditions +
                ", collectionConfigSetupComplete=" + collectionConfigSetupComplete +
                ", fingerInfoSetupComplete=" + fingerInfoSetupComplete +
                ", conditionsSetupComplete=" + conditionsSetupComplete +
                ", spoofSetupComplete=" + spoofSetupComplete +
                ", setupReviewComplete=" + setupReviewComplete +
                '}';
    }

}
