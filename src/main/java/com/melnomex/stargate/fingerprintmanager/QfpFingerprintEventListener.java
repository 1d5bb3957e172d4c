package com.melnomex.stargate.fingerprintmanager;

import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;

/**
 * A public interface that receives fingerprint events from the underlying
 * @{link FingerprintManager} implementation. Note, only those events that represent if the
 * fingerprint was a match or not are implemented.
 */
public interface QfpFingerprintEventListener {

    /**
     * Called when an fingerprint error is received meaning the underlying @{link
     * FingerprintManager} has returns an error via implemented @{link
     * FingerprintManagerCompat.AuthenticationCallback#onAuthenticationError(int, CharSequence)}.
     * These errors are unrecoverable.
     * @param errorCode An integer ID associated with the error.
     * @param errorString A human-readable error string that can be shown in the UI.
     */
    public void onAuthenticationError(int errorCode, CharSequence errorString);

    /**
     * Called when an fingerprint help message is received meaning the underlying @{link
     * FingerprintManager} has returns a help message via implemented @{link
     * FingerprintManagerCompat.AuthenticationCallback#onAuthenticationHelp(int, CharSequence)}.
     * These messages are recoverable, "Try again"...
     * @param helpMsgId An integer ID associated with the help message.
     * @param helpString A human-readable help string that can be shown in the UI.
     */
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

    /**
     * Called when an fingerprint authentication succeeds meaning the underlying @{link
     * FingerprintManager} has returns a authentication result via implemented @{link
     * FingerprintManagerCompat.AuthenticationCallback#onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult)}.
     * @param result An authentication result.
     */
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result);

     /**
      * Overload for FingerprintManager results. Implementers must provide both success methods:
      * QfpBiometricPrompt calls the BiometricPrompt one, and QfpFingerprintManager calls this one.
      */
     public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result);

    /**
     * Called when an fingerprint authentication fails meaning the underlying @{link
     * FingerprintManager} has returns a authentication result via implemented @{link
     * FingerprintManagerCompat.AuthenticationCallback#onAuthenticationFailed()}.
     */
    public void onAuthenticationFailed();
}
