package com.melnomex.stargate.qfscollect;

import java.util.ArrayList;

/**
 * Defines collection condition.
 *
 * @see CollectionTemperature
 */
public class CollectionCondition {

    private boolean selected;
    private String name;
    private ArrayList<CollectionTemperature> collectionTemperatures;

    private int matchAttempts;

    /**
     * Starts with an empty list so the loops below see no temperatures instead of null.
     */
    CollectionCondition() {
        collectionTemperatures = new ArrayList<>();
    }

    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @param selected the selected to set
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Gets the physical condition name
     *
     * @return condition name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the physical condition name
     *
     * @param name name of the physical condition
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list as is; a null list makes every loop here throw.
     */
    public void setCollectionTemperatures(ArrayList<CollectionTemperature> collectionTemperatures) {
        this.collectionTemperatures = collectionTemperatures;
    }

    /**
     * Get list of collection temperatures of this condition
     *
     * @return list of collection temperatures
     */
    public ArrayList<CollectionTemperature> getCollectionTemperatures() {
        // Returns the live list; changes made through it change this condition.
        return collectionTemperatures;
    }

    /**
     * Checks if this condition has collection temperatures and if atleast one of them is selected
     * @return true if this condition has atleast one of collection temp selected, false otherwise
     */
    public boolean isAtLeastOneCollectionTemperatureSelected() {
        // An empty list gives false.
        for (CollectionTemperature temperature : collectionTemperatures) {
            if (temperature.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the count of selected collection temperatures that are to be used for enrollment
     * from this physical condition
     *
     * @return count of selected collection temperatures for enrollment
     */
    public int getNumberOfSelectedCollectionTemperaturesAppliedToEnrollment() {
        // Counts only temperatures that are both selected and applicable, e.g. 3 selected of which
        // 2 apply to enrollment gives 2.
        int count = 0;
        for (CollectionTemperature temperature : collectionTemperatures) {
            if (temperature.isSelected() && temperature.isApplicableForEnrollment()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Gives the count of selected collection temperatures that are to be used for matching from
     * this physical condition
     *
     * @return count of selected collection temperatures for matching
     */
    public int getNumberOfSelectedCollectionTemperaturesAppliedToMatch() {
        int count = 0;
        for (CollectionTemperature temperature : collectionTemperatures) {
            if (temperature.isSelected() && temperature.isApplicableForMatch()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Verifies that all selected collection temperatures are to be used either for the purpose of
     * enrollment or for matching. Basically if any of the selected collection temperatures is
     * not being used for atleast one purpose - match/enroll then this method returns false
     *
     * @return true if all the selected collection temperatures are used for enrollment or matching
     * or both, false if one or more of them are not used for enrollment/match
     */
    public boolean areAllSelectedCollectionTemperaturesAppliedToAtLeastOneOperation() {

        // Unselected temperatures are skipped, so an empty list or no selection gives true.
        for (CollectionTemperature temperature : collectionTemperatures) {
            if (temperature.isSelected()) {
                if (!temperature.isApplicableForMatch() &&
                        !temperature.isApplicableForEnrollment()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Verifies if settings UI is visible for any of the collection temperature associated with
     * this physical condition.
     *
     * @return true if settings UI is visible for any of the collection temperature, false otherwise
     * @see #hideSettingsUiForAllCollectionTemperatures()
     */
    public boolean isSettingsUiVisibleForAnyCollectionTemperature() {

        // Checks every temperature, selected or not.
        for (CollectionTemperature temperature : collectionTemperatures) {
            if (temperature.isShowSettingsUi()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the settings UI for all collection temperatures linked to this physical condition
     *
     * @see #isSettingsUiVisibleForAnyCollectionTemperature()
     * @see CollectionTemperature#setShowSettingsUi(boolean)
     */
    public void hideSettingsUiForAllCollectionTemperatures() {
        // Covers unselected temperatures too, so isSettingsUiVisibleForAnyCollectionTemperature is
        // false afterwards.
        for (CollectionTemperature temperature : collectionTemperatures) {
            temperature.setShowSettingsUi(false);
        }
    }

    public int getMatchAttempts() {
        return matchAttempts;
    }

    public void setMatchAttempts(int matchAttempts) {
        this.matchAttempts = matchAttempts;
    }

    @Override
    public String toString() {
        return "CollectionCondition{" +
                "selected=" + selected +
                ", name='" + name + '\'' +
                ", collectionTemperatures=" + collectionTemperatures +
                ", matchAttempts=" + matchAttempts +
                '}';
    }
}
