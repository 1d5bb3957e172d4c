package com.melnomex.stargate.fingerprintmanager;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintEnrollOptions;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.IFingerprintServiceReceiver;
import android.os.Binder;
import android.os.IBinder;
import android.os.UserHandle;
import android.util.Log;

import com.android.internal.widget.LockPatternUtils;
import com.android.internal.widget.LockscreenCredential;
import com.android.internal.widget.VerifyCredentialResponse;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Enrollment on the device's fingerprint sensor. FingerprintManager keeps these calls from apps,
 * so they are reached by reflection, on the manager itself or on the fingerprint service that it
 * holds. An enrollment needs a hardware auth token, which comes from verifying the screen lock PIN
 * against a challenge generated beforehand.
 */
public class EnrollmentHelper {

    /**
     * Receives the challenge that performGenerateChallenge asks for: invoke is called with the
     * method onChallengeGenerated and the arguments sensorId, userId and challenge.
     */
    public interface GenerateChallengeCallbackProxy extends InvocationHandler {
    }

    private static final String LOG_TAG = "QfsCollect/EnrollmentHelper";
    private static final String FINGERPRINT_MANAGER_CLASS = "android.hardware.fingerprint.FingerprintManager";
    private static final String GENERATE_CHALLENGE_CALLBACK_CLASS = FINGERPRINT_MANAGER_CLASS + "$GenerateChallengeCallback";
    private static final String FINGERPRINT_SERVICE_CLASS = "android.hardware.fingerprint.IFingerprintService";

    private final FingerprintManager fingerprintManager;
    private final int userId;
    /**
     * Id of the enrollment that performSEnroll started last; performCancelEnroll cancels it.
     */
    private long enrollRequestId;

    public EnrollmentHelper(FingerprintManager fingerprintManager) {
        this.fingerprintManager = fingerprintManager;
        this.userId = UserHandle.myUserId();
    }

    /**
     * The fingerprints enrolled for the current user.
     */
    @SuppressWarnings("unchecked")
    public List<Fingerprint> getEnrolledFingers() throws ClassNotFoundException,
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        Method method = Class.forName(FINGERPRINT_MANAGER_CLASS).getMethod("getEnrolledFingerprints", int.class);
        return (List<Fingerprint>) method.invoke(fingerprintManager, userId);
    }

    /**
     * Removes every fingerprint of the current user; the service reports each removal.
     */
    public void removeAllFingers() throws NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        Method method = fingerprintManager.getClass().getMethod("removeAll", int.class,
                FingerprintManager.RemovalCallback.class);
        method.invoke(fingerprintManager, userId, new FingerprintManager.RemovalCallback() {
            @Override
            public void onRemovalSucceeded(Fingerprint fp, int remaining) {
                Log.d(LOG_TAG, "Removed finger, remaining: " + remaining);
            }

            @Override
            public void onRemovalError(Fingerprint fp, int errMsgId, CharSequence errString) {
                Log.e(LOG_TAG, "Removal error " + errMsgId + ": " + errString);
            }
        });
    }

    /**
     * Asks the sensor for a new challenge; it arrives in the proxy's onChallengeGenerated.
     */
    public void performGenerateChallenge(GenerateChallengeCallbackProxy generateChallengeCallbackProxy)
            throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        Class<?> callbackClass = Class.forName(GENERATE_CHALLENGE_CALLBACK_CLASS);
        Object callback = Proxy.newProxyInstance(callbackClass.getClassLoader(),
                new Class<?>[]{callbackClass}, generateChallengeCallbackProxy);
        Method method = Class.forName(FINGERPRINT_MANAGER_CLASS).getMethod("generateChallenge", int.class, callbackClass);
        method.invoke(fingerprintManager, userId, callback);
    }

    /**
     * Verifies the PIN against the challenge and starts an enrollment with the hardware auth token
     * that this gives. The service reports the enrollment to the receiver.
     */
    public void performSEnroll(Activity activity, String pin, long challenge,
                               IFingerprintServiceReceiver receiver, String opPackageName,
                               Binder token) throws ClassNotFoundException,
            NoSuchMethodException, IllegalAccessException, InvocationTargetException,
            NoSuchFieldException {
        byte[] hardwareAuthToken = verifyPin(activity, pin, challenge);
        FingerprintEnrollOptions options = new FingerprintEnrollOptions.Builder()
                .setEnrollReason(FingerprintManager.ENROLL_ENROLL).build();

        Method enroll = Class.forName(FINGERPRINT_SERVICE_CLASS).getMethod("enroll", IBinder.class,
                byte[].class, int.class, IFingerprintServiceReceiver.class, String.class, int.class,
                FingerprintEnrollOptions.class);
        enrollRequestId = (long) enroll.invoke(getFingerprintService(), token, hardwareAuthToken,
                userId, receiver, opPackageName, FingerprintManager.ENROLL_ENROLL, options);
        Log.d(LOG_TAG, "Enrollment started, request id: " + enrollRequestId);
    }

    /**
     * Cancels the enrollment that performSEnroll started with the same token.
     */
    public void performCancelEnroll(Binder token) throws NoSuchFieldException,
            IllegalAccessException, ClassNotFoundException, InvocationTargetException,
            NoSuchMethodException {
        Method cancel = Class.forName(FINGERPRINT_SERVICE_CLASS).getMethod("cancelEnrollment",
                IBinder.class, long.class);
        cancel.invoke(getFingerprintService(), token, enrollRequestId);
    }

    /**
     * Revokes a challenge once it is no longer needed.
     */
    public void performRevokeChallenge(long challenge) throws NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Method method = fingerprintManager.getClass().getMethod("revokeChallenge", int.class, long.class);
        method.invoke(fingerprintManager, userId, challenge);
    }

    private Object getFingerprintService() throws ClassNotFoundException, NoSuchFieldException,
            IllegalAccessException {
        Field field = Class.forName(FINGERPRINT_MANAGER_CLASS).getDeclaredField("mService");
        field.setAccessible(true);
        return field.get(fingerprintManager);
    }

    /**
     * Verifies the PIN with the lock settings, then has the resulting password handle sign the
     * challenge. Returns the hardware auth token, or null when the PIN is wrong.
     */
    private byte[] verifyPin(Context context, String pin, long challenge) {
        LockPatternUtils lockPatternUtils = new LockPatternUtils(context);
        VerifyCredentialResponse response = lockPatternUtils.verifyCredential(
                LockscreenCredential.createPin(pin), userId, LockPatternUtils.VERIFY_FLAG_REQUEST_GK_PW_HANDLE);
        long passwordHandle = response.getGatekeeperPasswordHandle();
        VerifyCredentialResponse hatResponse =
                lockPatternUtils.verifyGatekeeperPasswordHandle(passwordHandle, challenge, userId);
        lockPatternUtils.removeGatekeeperPasswordHandle(passwordHandle);
        return hatResponse.getGatekeeperHAT();
    }
}
