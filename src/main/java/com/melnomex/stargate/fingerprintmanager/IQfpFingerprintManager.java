package com.melnomex.stargate.fingerprintmanager;

import android.content.Context;

/**
 * Fingerprint manager interface. This is to allow easier manipulation of fingerprint manager
 * properties.
 */
public interface IQfpFingerprintManager {

    /**
     * Perform any initalization required for the fingerprint manager to work.
     * Should be called in Activity's on* lifecycle methods.
     * For example onResume().
     * @param context A reference to the current @{link Context}.
     * @param qfpFingerprintEventListener A reference to the class implementing
     * @{link QfpFingerprintEventListener}.
     */
    public void init(Context context, QfpFingerprintEventListener qfpFingerprintEventListener);

    /**
     * Start authentication.
     * Should be called in Activity's on* lifecycle methods.
     * For example in OnResume().
     */
    public void startAuth();

    /**
     * Stop authentication.
     * Should be called in Activity's on* lifecycle methods.
     * For example in OnPause().
     */
    public void stopAuth();

    /**
     * Perform any finializing required for the fingerprint manager to work.
     * Should be called in Activity's on* lifecycle methods.
     * For example in OnDestroy().
     */
    public void deinit();
}
