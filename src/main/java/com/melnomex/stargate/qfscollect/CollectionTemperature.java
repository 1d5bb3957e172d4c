/*
 * Describes one temperature option: its code, display name and value in Celsius, flags for whether
 * it can be used for enrollment or for matching, and whether it is selected, plus a flag that
 * controls whether settings UI is shown for it.
 */
package com.melnomex.stargate.qfscollect;

import com.google.gson.annotations.Expose;

public class CollectionTemperature {
    private boolean applicableForEnrollment;
    private boolean applicableForMatch;
    private String code;
    private String name;
    private boolean selected;
    private int temperatureInCelsius;

    @Expose(serialize = false, deserialize = false)
    private boolean showSettingsUi;

    public boolean isApplicableForEnrollment() {
        return applicableForEnrollment;
    }

    public void setApplicableForEnrollment(boolean applicableForEnrollment) {
        this.applicableForEnrollment = applicableForEnrollment;
    }

    public boolean isApplicableForMatch() {
        return applicableForMatch;
    }

    public void setApplicableForMatch(boolean applicableForMatch) {
        this.applicableForMatch = applicableForMatch;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getTemperatureInCelsius () {
        return temperatureInCelsius;
    }

    public void setTemperatureInCelsius (int temperatureInCelsius) {
        this.temperatureInCelsius = temperatureInCelsius;
    }

    public boolean isShowSettingsUi() {
        return showSettingsUi;
    }

    public void setShowSettingsUi(boolean showSettingsUi) {
        this.showSettingsUi = showSettingsUi;
    }

    @Override
    public String toString() {
        return "CollectionTemperature{" +
                "applicableForEnrollment=" + applicableForEnrollment +
                ", applicableForMatch=" + applicableForMatch +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", selected=" + selected +
                ", temperatureInCelsius=" + temperatureInCelsius +
                ", showSettingsUi=" + showSettingsUi +
                '}';
    }
}
