package com.melnomex.stargate.fingerprintmanager;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Implementation for {@link FingerprintManager} API.
 */
public class QfpFingerprintManager implements IQfpFingerprintManager {

    /**
     * Tag for logging messages.
     */
    private static final String LOG_TAG = QfpFingerprintManager.class.getSimpleName();

    /**
     * Alias of the key in the Android keystore.
     */
    private static final String KEY_NAME = "stargate";

    /**
     * A reference to the current {@link FingerprintManager}.
     */
    private FingerprintManager fingerprintManager;

    /**
     * A reference to the current {@link QfpFingerprintEventListener}.
     */
    private QfpFingerprintEventListener qfpFingerprintEventListener;

    /**
     * A reference to the current {@link CancellationSignal}.
     */
    private CancellationSignal cancellationSignal;

    /**
     * A reference to Android's cryptography functions. This is somewhat esoteric, but required.
     */
    private FingerprintManager.CryptoObject cryptoObject;

    /**
     * A reference to Java's Cipher class.
     */
    private Cipher cipher;

    /**
     * Perform any initialization required for the fingerprint manager to work. Should be called in
     * Activity's on* lifecycle methods. For example onResume().
     * @param context A reference to the current {@link Context}.
     * @param qfpFingerprintEventListener A reference to the class implementing {@link
     * QfpFingerprintEventListener}.
     */
    @Override
    public void init(final Context context, final QfpFingerprintEventListener qfpFingerprintEventListener) {
        Log.d(LOG_TAG, "init");

        // Must be set before startAuth, since every callback forwards to it without a null check.
        this.qfpFingerprintEventListener = qfpFingerprintEventListener;

        fingerprintManager = context.getSystemService(FingerprintManager.class);

        // cryptoObject is assigned only when the cipher is ready. If initCipher returns false, it
        // keeps its previous value, which is null on the first init, and startAuth passes that
        // value to authenticate.
        if (initCipher()) {
            cryptoObject = new FingerprintManager.CryptoObject(cipher);
            Log.d(LOG_TAG, "init successful");
        } else {
            Log.d(LOG_TAG, "init unsuccessful");
        }
    }

    /**
     * Start authentication. Should be called in Activity's on* lifecycle methods. For example in
     * OnResume().
     */
    @Override
    public void startAuth() {
        Log.d(LOG_TAG, "startAuth");

        cancellationSignal = new CancellationSignal();

        // Flags are 0, and a null handler makes the framework deliver callbacks on the main
        // looper. Requires init, because deinit sets the manager to null.
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, authenticationCallback, null);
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

        // Only the manager is dropped; the cipher, cryptoObject and listener stay until the next
        // init replaces them.
        fingerprintManager = null;
    }

    /**
     * Authentication callback which passes on the result of authentication to the external caller.
     */
    private FingerprintManager.AuthenticationCallback authenticationCallback = new FingerprintManager.AuthenticationCallback() {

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
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            // Uses the FingerprintManager overload of the listener's success method.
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

    /**
     * Initialize a {@link Cipher} instance.
     * @return Return true if the initialization was successful or false otherwise.
     */
    private boolean initCipher() {
        try {
            // Runs on every init, so each call generates a new key under the same alias, replacing
            // the key from the previous init.
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // An AndroidKeyStore KeyStore must be loaded with a null parameter before use.
            keyStore.load(null);
            // Because user authentication is required, the key can only be used through an
            // authenticated operation, which is why the cipher is wrapped in a CryptoObject.
            // Generation throws InvalidAlgorithmParameterException on devices without a secure
            // lock screen or enrolled fingerprints, and that path returns false.
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
            // The transformation must match the block mode and padding allowed in the key spec, or
            // cipher.init rejects the key.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            // No IV is passed, so the keystore picks a random one. A caller-supplied IV is refused
            // for encryption by default with these keys.
            cipher.init(Cipher.ENCRYPT_MODE,  key);
            return true;
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }

        return false;
    }
}
