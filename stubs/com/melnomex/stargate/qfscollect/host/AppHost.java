package com.melnomex.stargate.qfscollect.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.IBinder;
import android.os.IInterface;

import androidx.lifecycle.ViewModelProvider;

import com.melnomex.stargate.qfputilsservice.QfpUtilsService;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintExternal;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintInternal;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintService;
import com.qualcomm.qti.biometrics.fingerprint.service.QtiFingerprintService;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Host stand-in: the part of the phone that Robolectric plays for the app, set up the same way for
 * the start and for the tests. It gives the device a screen lock and the platform's permission
 * definitions, and serves the three stand-ins:
 * the utilities service and the vendor fingerprint service for MainActivity's bindService, and the
 * fingerprint device for FingerprintManager.
 *
 * Settings, read from the environment:
 * QFS_IVV_DIR: the sensor's IVV folder (default: ivv in a new temporary folder);
 * QFS_SENSOR_LOCATION: the vendor service's TEAV answer (default XY311,1000,511,1200);
 * QFS_VENDOR_SERVICE: v2 for IQtiFingerprintService, external for IQtiFingerprintExternal and
 * IQtiFingerprintInternal, none for a device without the vendor service (default v2);
 * QFS_DEVICE_PIN: the screen-lock PIN (default 0000).
 */
public final class AppHost {

    /** The action and package that MainActivity binds the utilities service with. */
    public static final String QFP_UTILS_SERVICE_ACTION = "com.melnomex.stargate.qfputilsservice.IQfpUtilsService";
    public static final String QFP_UTILS_SERVICE_PACKAGE = "com.melnomex.stargate.qfputilsservice";
    public static final String VENDOR_SERVICE_V2 = "v2";
    public static final String VENDOR_SERVICE_EXTERNAL = "external";
    public static final String VENDOR_SERVICE_NONE = "none";

    public final QfpUtilsService utilsService = new QfpUtilsService();
    public final QtiFingerprintService vendorService;
    public final FingerprintDevice device;

    private AppHost(Application application, String vendorServiceKind) {
        // Each run is a new process on the phone; AndroidX keeps the application of the last one
        // in a static factory, which would hand this run's view models the old application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        String ivvDir = setting("QFS_IVV_DIR", null);
        vendorService = new QtiFingerprintService(ivvDir != null ? ivvDir : newTemporaryFolder() + "/ivv",
                setting("QFS_SENSOR_LOCATION", "XY311,1000,511,1200"));
        device = new FingerprintDevice(application, vendorService, setting("QFS_DEVICE_PIN", "0000"));
        device.register();
        shadowOf(application.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        definePermissions(application);

        serve(application, QFP_UTILS_SERVICE_ACTION, QFP_UTILS_SERVICE_PACKAGE, utilsService);
        if (VENDOR_SERVICE_EXTERNAL.equals(vendorServiceKind)) {
            shadowOf(application).declareActionUnbindable(IQtiFingerprintService.class.getName());
            serveVendor(application, IQtiFingerprintExternal.class);
            serveVendor(application, IQtiFingerprintInternal.class);
        } else if (VENDOR_SERVICE_NONE.equals(vendorServiceKind)) {
            shadowOf(application).declareActionUnbindable(IQtiFingerprintService.class.getName());
            shadowOf(application).declareActionUnbindable(IQtiFingerprintExternal.class.getName());
            shadowOf(application).declareActionUnbindable(IQtiFingerprintInternal.class.getName());
        } else {
            serveVendor(application, IQtiFingerprintService.class);
        }
    }

    /**
     * Sets up the host with the vendor service that QFS_VENDOR_SERVICE names.
     */
    public static AppHost prepare(Application application) {
        return prepare(application, setting("QFS_VENDOR_SERVICE", VENDOR_SERVICE_V2));
    }

    public static AppHost prepare(Application application, String vendorServiceKind) {
        return new AppHost(application, vendorServiceKind);
    }

    /**
     * The platform's definitions of the permissions that the app declares.
     */
    private static void definePermissions(Application application) {
        definePermission(application, Manifest.permission.READ_EXTERNAL_STORAGE, PermissionInfo.PROTECTION_DANGEROUS,
                "Allows the app to read the contents of your shared storage.");
        definePermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionInfo.PROTECTION_DANGEROUS,
                "Allows the app to write the contents of your shared storage.");
        definePermission(application, Manifest.permission.USE_BIOMETRIC, PermissionInfo.PROTECTION_NORMAL,
                "Allows the app to use biometric hardware for authentication.");
        definePermission(application, Manifest.permission.USE_FINGERPRINT, PermissionInfo.PROTECTION_NORMAL,
                "Allows the app to use fingerprint hardware for authentication.");
        definePermission(application, Manifest.permission.VIBRATE, PermissionInfo.PROTECTION_NORMAL,
                "Allows the app to control the vibrator.");
        definePermission(application, "android.permission.MANAGE_FINGERPRINT", PermissionInfo.PROTECTION_SIGNATURE,
                "Allows the app to add and delete fingerprint templates.");
        definePermission(application, "android.permission.RESET_FINGERPRINT_LOCKOUT", PermissionInfo.PROTECTION_SIGNATURE,
                "Allows the app to reset the fingerprint lockout.");
    }

    private static void definePermission(Application application, String name, int protectionLevel, String description) {
        PermissionInfo permissionInfo = new PermissionInfo();
        permissionInfo.name = name;
        permissionInfo.packageName = "android";
        permissionInfo.protectionLevel = protectionLevel;
        permissionInfo.nonLocalizedDescription = description;
        shadowOf(application.getPackageManager()).addPermissionInfo(permissionInfo);
    }

    private void serveVendor(Application application, Class<? extends IInterface> serviceInterface) {
        serve(application, serviceInterface.getName(), serviceInterface.getPackage().getName(),
                vendorService.binderFor(serviceInterface));
    }

    private static void serve(Application application, String action, String packageName,
                              IBinder binder) {
        Intent intent = new Intent(action).setPackage(packageName);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(packageName, action), binder);
    }

    private static String setting(String name, String defaultValue) {
        String value = System.getenv(name);
        return value != null && !value.isEmpty() ? value : defaultValue;
    }

    private static String newTemporaryFolder() {
        try {
            return Files.createTempDirectory("qfscollect-ivv").toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
