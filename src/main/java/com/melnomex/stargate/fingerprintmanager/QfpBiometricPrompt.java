package com.melnomex.stargate.fingerprintmanager;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.util.Log;

/**
 * Implementation for {@link BiometricPrompt} API.
 */
public class QfpBiometricPrompt implements IQfpFingerprintManager {

    /**
     * Tag for logging messages.
     */
    private static final String LOG_TAG = QfpBiometricPrompt.class.getSimpleName();

    /**
     * A reference to the current {@link BiometricPrompt}.
     */
    private BiometricPrompt biometricPrompt;

    /**
     * A reference to the current {@link CancellationSignal}.
     */
    private CancellationSignal cancellationSignal;

    /**
     * A reference to the current {@link Context}.
     */
    private Context context;

    /**
     * A reference to the current {@link QfpFingerprintEventListener}.
     */
    private QfpFingerprintEventListener qfpFingerprintEventListener;

    /**
     * Perform any initialization required for the fingerprint manager to work. Should be called in
     * Activity's on* lifecycle methods. For example onResume().
     * @param context A reference to the current {@link Context}.
     * @param qfpFingerprintEventListener
     */
    @Override
    public void init(final Context context, final QfpFingerprintEventListener qfpFingerprintEventListener) {
        // Must run before startAuth, and again after deinit, because startAuth uses the prompt and
        // context set here.
        Log.d(LOG_TAG, "init");

        this.context = context;
        this.qfpFingerprintEventListener = qfpFingerprintEventListener;

        // The prompt is built once per init with fixed title and button text. The Cancel button's
        // listener does nothing, and its clicks run on the context's main executor.
        biometricPrompt = new BiometricPrompt.Builder(context)
                .setTitle("Stargate")
                .setNegativeButton("Cancel", context.getMainExecutor(), (dialog, which) -> { })
                .build();
    }

    /**
     * Start authentication. Should be called in Activity's on* lifecycle methods. For example in
     * OnResume().
     */
    @Override
    public void startAuth() {
        Log.d(LOG_TAG, "startAuth");

        // A new signal is made on each start so a signal cancelled by an earlier stopAuth is not
        // reused. stopAuth cancels only the most recent one.
        cancellationSignal = new CancellationSignal();

        // Callbacks arrive on the main executor and go to the listener given to init.
        biometricPrompt.authenticate(cancellationSignal, context.getMainExecutor(), authenticationCallback);
    }

    /**
     * Stop authentication. Should be called in Activity's on* lifecycle methods. For example in
     * OnPause().
     */
    @Override
    public void stopAuth() {
        Log.d(LOG_TAG, "stopAuth");

        // Requires an earlier startAuth; before that the signal is null.
        cancellationSignal.cancel();
    }

    /**
     * Perform any finalizing required for the fingerprint manager to work. Should be called in
     * Activity's on* lifecycle methods. For example in OnDestroy().
     */
    @Override
    public void deinit() {
        Log.d(LOG_TAG, "deinit");

        // Only the prompt is dropped; the context and listener stay referenced until the next init
        // replaces them.
        biometricPrompt = null;
    }

    /**
     * Authentication callback which passes on the result of authentication to the external caller.
     */
    private BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {

        /**
         * Authentication error.
         * @param errorCode
         * @param errString
         */
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            qfpFingerprintEventListener.onAuthenticationError(errorCode, errString);
        }

        /**
         * Authentication help.
         * @param helpCode
         * @param helpString
         */
        @Override
        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
            qfpFingerprintEventListener.onAuthenticationHelp(helpCode, helpString);
        }

        /**
         * Authentication success.
         * @param result
         */
        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            // Uses the BiometricPrompt overload of the listener's success method.
            qfpFingerprintEventListener.onAuthenticationSucceeded(result);
        }

        /**
         * Authentication failed.
         */
        @Override
        public void onAuthenticationFailed() {
            qfpFingerprintEventListener.onAuthenticationFailed();
        }
    };
}
