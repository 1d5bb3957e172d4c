package com.melnomex.stargate.qfscollect.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintExternal;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintInternal;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintService;

/**
 * Host stand-in: the part of the phone that Robolectric plays for the app, set up the same way for
 * the start and for the tests. The services that MainActivity binds in onStart are not on this
 * machine, so bindService answers false for them, as on a device without them.
 */
public final class AppHost {

    /** The action MainActivity binds the utilities service with. */
    public static final String QFP_UTILS_SERVICE_ACTION = "com.melnomex.stargate.qfputilsservice.IQfpUtilsService";

    private AppHost() {
    }

    public static void prepare(Application application) {
        shadowOf(application).declareActionUnbindable(QFP_UTILS_SERVICE_ACTION);
        shadowOf(application).declareActionUnbindable(IQtiFingerprintService.class.getName());
        shadowOf(application).declareActionUnbindable(IQtiFingerprintExternal.class.getName());
        shadowOf(application).declareActionUnbindable(IQtiFingerprintInternal.class.getName());
    }
}
