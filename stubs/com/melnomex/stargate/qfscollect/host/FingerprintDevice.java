package com.melnomex.stargate.qfscollect.host;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.biometrics.SensorProperties;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintEnrollOptions;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.FingerprintSensorProperties;
import android.hardware.fingerprint.FingerprintSensorPropertiesInternal;
import android.hardware.fingerprint.IFingerprintService;
import android.hardware.fingerprint.IFingerprintServiceReceiver;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.preference.PreferenceManager;

import com.android.internal.widget.ILockSettings;
import com.android.internal.widget.LockscreenCredential;
import com.android.internal.widget.VerifyCredentialResponse;
import com.melnomex.stargate.qfscollect.R;
import com.qualcomm.qti.biometrics.fingerprint.service.DebugData;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintCallback;
import com.qualcomm.qti.biometrics.fingerprint.service.QtiFingerprintService;

import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Device stand-in: the phone's fingerprint sensor with the platform's fingerprint service and the
 * lock-screen service that verifies the PIN, served to the app through Robolectric's service
 * manager. It keeps the set of enrolled fingers.
 *
 * The finger on the sensor is touch(fingerCode), with the finger codes of qfscollect.Finger (right
 * hand 1-5, left hand 6-10, thumb to little finger). During an enrollment each touch counts down
 * the remaining taps (the app's number of taps); at 0 the finger is enrolled. While a
 * BiometricPrompt session is open, a touch of an enrolled finger succeeds the session, after the
 * vendor service reports the matched finger id (status -97); any other finger fails it, and five
 * failures in a row lock the sensor out until the lockout is reset. Every touch also hands the
 * vendor callback a FINAL_IMAGE and writes that PGM image into the IVV folder, as the sensor's IVV
 * logging does.
 */
public class FingerprintDevice extends IFingerprintService.Default {

    private static final int SENSOR_ID = 0;
    private static final int MAX_ENROLLMENTS = 5;
    private static final int FAILED_ATTEMPTS_BEFORE_LOCKOUT = 5;
    private static final int STATUS_MATCH_RESULT = -97;
    private static final int IMAGE_SIZE = 32;

    private final Context context;
    private final QtiFingerprintService vendorService;
    private final LockSettings lockSettings = new LockSettings();
    private final Random random = new Random();
    private final Map<Integer, Fingerprint> enrolledFingers = new LinkedHashMap<>();
    private final Set<Long> challenges = new HashSet<>();
    private String pin;
    private int nextFingerprintId = 1;
    private int captureCount;
    private int failedAttempts;

    private IFingerprintServiceReceiver enrollmentReceiver;
    private long enrollmentRequestId;
    private int enrollmentUserId;
    private int enrollmentFingerprintId;
    private int remaining;

    public FingerprintDevice(Context context, QtiFingerprintService vendorService, String pin) {
        this.context = context;
        this.vendorService = vendorService;
        this.pin = pin;
        new File(vendorService.getIvvDir()).mkdirs();
    }

    /**
     * Serves the fingerprint and lock settings services; call it before the app first fetches
     * the FingerprintManager.
     */
    public void register() {
        ShadowServiceManager.addBinderService(Context.FINGERPRINT_SERVICE, IFingerprintService.class, this);
        ShadowServiceManager.addBinderService("lock_settings", ILockSettings.class, lockSettings);
    }

    /**
     * The finger with the given code is placed on the sensor.
     */
    public void touch(int fingerCode) throws RemoteException {
        capture(fingerCode);
        if (enrollmentReceiver != null) {
            IFingerprintServiceReceiver receiver = enrollmentReceiver;
            remaining--;
            Fingerprint fingerprint = new Fingerprint("Finger " + fingerCode, enrollmentUserId,
                    enrollmentFingerprintId, SENSOR_ID);
            if (remaining == 0) {
                enrolledFingers.put(fingerCode, fingerprint);
                enrollmentReceiver = null;
            }
            receiver.onAcquired(FingerprintManager.FINGERPRINT_ACQUIRED_GOOD, 0);
            receiver.onEnrollResult(fingerprint, remaining);
        } else if (ShadowBiometricPrompt.getCurrentPrompt() != null && failedAttempts < FAILED_ATTEMPTS_BEFORE_LOCKOUT) {
            Fingerprint fingerprint = enrolledFingers.get(fingerCode);
            if (fingerprint != null) {
                failedAttempts = 0;
                IQtiFingerprintCallback callback = vendorService.getCallback();
                if (callback != null) {
                    callback.onStatus(STATUS_MATCH_RESULT, ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                            .putInt(1).putInt(fingerprint.getBiometricId()).array());
                }
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            } else if (++failedAttempts == FAILED_ATTEMPTS_BEFORE_LOCKOUT) {
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                        BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
            } else {
                ShadowBiometricPrompt.failCurrentSessionOnce();
            }
        }
    }

    /**
     * Enrolls the finger with the given code at once, as the phone's settings would have.
     */
    public void enrollFinger(int fingerCode) {
        enrolledFingers.put(fingerCode, new Fingerprint("Finger " + fingerCode, 0, nextFingerprintId++, SENSOR_ID));
    }

    /**
     * The enrollment in progress runs too long: the sensor gives up with a timeout error.
     */
    public void timeOut() throws RemoteException {
        if (enrollmentReceiver != null) {
            IFingerprintServiceReceiver receiver = enrollmentReceiver;
            enrollmentReceiver = null;
            receiver.onError(FingerprintManager.FINGERPRINT_ERROR_TIMEOUT, 0);
        }
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public boolean isLockedOut() {
        return failedAttempts >= FAILED_ATTEMPTS_BEFORE_LOCKOUT;
    }

    /**
     * The enrolled fingerprints, in the order they were enrolled.
     */
    public List<Fingerprint> getEnrolledFingerprints() {
        return new ArrayList<>(enrolledFingers.values());
    }

    private void capture(int fingerCode) throws RemoteException {
        byte[] header = ("P5\n" + IMAGE_SIZE + " " + IMAGE_SIZE + "\n255\n").getBytes(StandardCharsets.US_ASCII);
        byte[] image = Arrays.copyOf(header, header.length + IMAGE_SIZE * IMAGE_SIZE);
        for (int i = 0; i < IMAGE_SIZE * IMAGE_SIZE; i++) {
            // Ridges whose spacing tells the fingers apart.
            image[header.length + i] = (byte) ((i / IMAGE_SIZE + i % IMAGE_SIZE) % (fingerCode + 2) == 0 ? 40 : 200);
        }
        try (FileOutputStream out = new FileOutputStream(new File(vendorService.getIvvDir(),
                String.format("capture_%04d_finger%02d.pgm", ++captureCount, fingerCode)))) {
            out.write(image);
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
        IQtiFingerprintCallback callback = vendorService.getCallback();
        if (callback != null) {
            callback.onCaptureDebugData(new DebugData[]{new DebugData("FINAL_IMAGE", image)});
        }
    }

    private int getNumberOfTapsForEnrollment() {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_key_noOfTapForEnrollment), "20"));
    }

    // The platform's fingerprint service

    @Override
    public List<FingerprintSensorPropertiesInternal> getSensorPropertiesInternal(String opPackageName) {
        return Collections.singletonList(new FingerprintSensorPropertiesInternal(SENSOR_ID,
                SensorProperties.STRENGTH_STRONG, MAX_ENROLLMENTS, new ArrayList<>(),
                FingerprintSensorProperties.TYPE_UDFPS_OPTICAL, false));
    }

    @Override
    public void generateChallenge(IBinder token, int sensorId, int userId,
                                  IFingerprintServiceReceiver receiver, String opPackageName) throws RemoteException {
        long challenge = random.nextLong();
        challenges.add(challenge);
        receiver.onChallengeGenerated(sensorId, userId, challenge);
    }

    @Override
    public void revokeChallenge(IBinder token, int sensorId, int userId, String opPackageName, long challenge) {
        challenges.remove(challenge);
    }

    @Override
    public long enroll(IBinder token, byte[] hardwareAuthToken, int userId,
                       IFingerprintServiceReceiver receiver, String opPackageName, int enrollReason,
                       FingerprintEnrollOptions options) throws RemoteException {
        if (hardwareAuthToken == null || !challenges.contains(LockSettings.challengeOf(hardwareAuthToken))) {
            receiver.onError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, 0);
            return -1;
        }
        enrollmentReceiver = receiver;
        enrollmentUserId = userId;
        enrollmentFingerprintId = nextFingerprintId++;
        remaining = getNumberOfTapsForEnrollment();
        return ++enrollmentRequestId;
    }

    @Override
    public void cancelEnrollment(IBinder token, long requestId) throws RemoteException {
        if (enrollmentReceiver != null && requestId == enrollmentRequestId) {
            IFingerprintServiceReceiver receiver = enrollmentReceiver;
            enrollmentReceiver = null;
            receiver.onError(FingerprintManager.FINGERPRINT_ERROR_CANCELED, 0);
        }
    }

    @Override
    public void removeAll(IBinder token, int userId, IFingerprintServiceReceiver receiver,
                          String opPackageName) throws RemoteException {
        List<Fingerprint> removed = getEnrolledFingerprints();
        enrolledFingers.clear();
        if (removed.isEmpty()) {
            receiver.onRemoved(null, 0);
        }
        for (int i = 0; i < removed.size(); i++) {
            receiver.onRemoved(removed.get(i), removed.size() - i - 1);
        }
    }

    @Override
    public List<Fingerprint> getEnrolledFingerprints(int userId, String opPackageName, String attributionTag) {
        return getEnrolledFingerprints();
    }

    @Override
    public boolean hasEnrolledFingerprints(int sensorId, int userId, String opPackageName) {
        return !enrolledFingers.isEmpty();
    }

    @Override
    public boolean hasEnrolledFingerprintsDeprecated(int userId, String opPackageName, String attributionTag) {
        return !enrolledFingers.isEmpty();
    }

    @Override
    public void resetLockout(IBinder token, int sensorId, int userId, byte[] hardwareAuthToken, String opPackageName) {
        failedAttempts = 0;
    }

    /**
     * The lock-screen service: it verifies the device's PIN and signs challenges with the
     * resulting password handle. A hardware auth token here holds a version byte, the challenge
     * and the user id.
     */
    private class LockSettings extends ILockSettings.Default {

        private final Set<Long> passwordHandles = new HashSet<>();

        @Override
        public VerifyCredentialResponse verifyCredential(LockscreenCredential credential, int userId, int flags) {
            if (!credential.isPin() || !Arrays.equals(credential.getCredential(), pin.getBytes(StandardCharsets.UTF_8))) {
                return VerifyCredentialResponse.ERROR;
            }
            long handle = random.nextLong();
            passwordHandles.add(handle);
            return new VerifyCredentialResponse.Builder().setGatekeeperPasswordHandle(handle).build();
        }

        @Override
        public VerifyCredentialResponse verifyGatekeeperPasswordHandle(long handle, long challenge, int userId) {
            if (!passwordHandles.contains(handle)) {
                return VerifyCredentialResponse.ERROR;
            }
            byte[] hardwareAuthToken = ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN)
                    .put((byte) 0).putLong(challenge).putInt(userId).array();
            return new VerifyCredentialResponse.Builder().setGatekeeperHAT(hardwareAuthToken).build();
        }

        @Override
        public void removeGatekeeperPasswordHandle(long handle) {
            passwordHandles.remove(handle);
        }

        private static long challengeOf(byte[] hardwareAuthToken) {
            return ByteBuffer.wrap(hardwareAuthToken).order(ByteOrder.LITTLE_ENDIAN).getLong(1);
        }
    }
}
