package com.melnomex.stargate.qfscollect.host;

import android.hardware.fingerprint.Fingerprint;
import android.hardware.fingerprint.FingerprintManager;
import android.hardware.fingerprint.FingerprintSensorPropertiesInternal;
import android.hardware.fingerprint.IFingerprintService;
import android.os.RemoteException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the device stand-in: Robolectric's FingerprintManager answers these three calls from a
 * list of its own, so that the sensor, and the fingers enrolled on it, are asked from the
 * fingerprint service served for the device instead, as on a phone. Registered in
 * robolectric.properties.
 */
@Implements(FingerprintManager.class)
public class ShadowDeviceFingerprintManager extends ShadowFingerprintManager {

    @RealObject
    private FingerprintManager realFingerprintManager;

    @Implementation
    @Override
    protected List<FingerprintSensorPropertiesInternal> getSensorPropertiesInternal() {
        try {
            return new ArrayList<>(service().getSensorPropertiesInternal(null));
        } catch (RemoteException e) {
            throw e.rethrowFromSystemServer();
        }
    }

    @Implementation
    @Override
    protected boolean hasEnrolledFingerprints() {
        return !getEnrolledFingerprints().isEmpty();
    }

    @Implementation
    @Override
    protected List<Fingerprint> getEnrolledFingerprints() {
        try {
            return new ArrayList<>(service().getEnrolledFingerprints(0, null, null));
        } catch (RemoteException e) {
            throw e.rethrowFromSystemServer();
        }
    }

    private IFingerprintService service() {
        return ReflectionHelpers.getField(realFingerprintManager, "mService");
    }
}
