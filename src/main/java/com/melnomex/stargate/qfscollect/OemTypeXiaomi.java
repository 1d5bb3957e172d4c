/*
 * Supplies fixed device-specific settings through OemInterface. Match-status export is on and
 * enrollment takes 15 taps. HAL lockout control, full source paths, live preview and session
 * resume are all off.
 */
package com.melnomex.stargate.qfscollect;

public class OemTypeXiaomi implements OemInterface {

    private final static int NO_OF_ENROLLMENT_TAP = 15;
    /**
     * Not final, but nothing here changes it, so getDefaultExportMatchStats always returns true.
     */
    private boolean enableExportMatchStatus = true;

    @Override
    public boolean getDefaultExportMatchStats() {
        return enableExportMatchStatus;
    }

    @Override
    public boolean enableDisableLockoutInHAL() {
        return false;
    }

    @Override
    public boolean getFullSrcPathForDest() {
        return false;
    }

    @Override
    public boolean getLivePreviewStatus() {
        return false;
    }

    @Override
    public int getNoOfTapForEnrollment() {
        return NO_OF_ENROLLMENT_TAP;
    }

    @Override
    public boolean getResumeCollectionSessionStatus() {
        return false;
    }
}
