package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the vendor fingerprint service, which the phone's vendor provides. It answers the
 * calls the app makes: the IVV folder (QFP_IVV_DIR) and the sensor location (TEAV, "XY" then
 * left,top,right,bottom), both settings that point at this machine, and it keeps the callback the
 * app registers, through which the device stand-in reports its captures. It answers as
 * IQtiFingerprintService, or as IQtiFingerprintExternal and IQtiFingerprintInternal for a device
 * that offers those instead.
 */
public class QtiFingerprintService extends IQtiFingerprintService.Default
        implements IQtiFingerprintExternal, IQtiFingerprintInternal {

    private final String ivvDir;
    private final String sensorLocation;
    private IQtiFingerprintCallback callback;

    public QtiFingerprintService(String ivvDir, String sensorLocation) {
        this.ivvDir = ivvDir;
        this.sensorLocation = sensorLocation;
    }

    /**
     * The binder that bindService hands the app for the given interface.
     */
    public IBinder binderFor(Class<? extends IInterface> serviceInterface) {
        Binder binder = new Binder();
        binder.attachInterface(this, serviceInterface.getName());
        return binder;
    }

    /**
     * The callback registered by the app, or null when none is.
     */
    public IQtiFingerprintCallback getCallback() {
        return callback;
    }

    public String getIvvDir() {
        return ivvDir;
    }

    @Override
    public int registerCallback(IQtiFingerprintCallback callback) {
        this.callback = callback;
        return 0;
    }

    @Override
    public String getConfigValue(String key) {
        switch (key) {
            case "QFP_IVV_DIR":
                return ivvDir;
            case "TEAV":
                return sensorLocation;
            default:
                return null;
        }
    }

    @Override
    public int enableIvv() {
        return 0;
    }

    @Override
    public int startFPStatsListening(IQtiFingerprintCallback callback) {
        this.callback = callback;
        return 0;
    }
}
