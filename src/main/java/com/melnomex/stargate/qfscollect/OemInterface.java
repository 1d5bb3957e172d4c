/*
 * Lists the device-specific settings the app queries: the number of taps for enrollment and
 * several on/off feature flags.
 */
package com.melnomex.stargate.qfscollect;

public interface OemInterface {
    int getNoOfTapForEnrollment();
    boolean getLivePreviewStatus();
    boolean getDefaultExportMatchStats();
    boolean getFullSrcPathForDest();
    boolean getResumeCollectionSessionStatus();
    boolean enableDisableLockoutInHAL();
}
