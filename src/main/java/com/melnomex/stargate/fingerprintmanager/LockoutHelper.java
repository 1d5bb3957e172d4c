package com.melnomex.stargate.fingerprintmanager;

import android.content.Context;
import android.hardware.biometrics.SensorPropertiesInternal;
import android.hardware.fingerprint.FingerprintManager;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Ends the timed lockout that too many failed attempts put the fingerprint sensor in. The reset
 * is kept from apps by FingerprintManager, so it is reached by reflection.
 */
public class LockoutHelper {

    private static final String LOG_TAG = "QfsCollect/LockoutHelper";
    private static final String FINGERPRINT_MANAGER_CLASS = "android.hardware.fingerprint.FingerprintManager";

    /**
     * Resets the lockout of the device's first fingerprint sensor for the current user.
     */
    public void resetTimedLockOut(Context context) throws ClassNotFoundException,
            NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
        Class<?> fingerprintManagerClass = Class.forName(FINGERPRINT_MANAGER_CLASS);
        List<?> sensors = (List<?>) fingerprintManagerClass.getMethod("getSensorPropertiesInternal")
                .invoke(fingerprintManager);
        if (sensors.isEmpty()) {
            Log.w(LOG_TAG, "No fingerprint sensor to reset the lockout of");
            return;
        }
        int sensorId = ((SensorPropertiesInternal) sensors.get(0)).sensorId;
        Method resetLockout = fingerprintManagerClass.getMethod("resetLockout", int.class, int.class, byte[].class);
        resetLockout.invoke(fingerprintManager, sensorId, UserHandle.myUserId(), null);
        Log.d(LOG_TAG, "Timed lockout reset for sensor " + sensorId);
    }
}
