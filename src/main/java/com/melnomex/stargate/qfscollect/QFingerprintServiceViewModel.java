/*
 * Holds LiveData that screens share by fetching this view model from their activity. It holds the
 * latest fingerprint bitmap, matched finger id, service connection state, acquire-failure flag,
 * IVV source path and sensor location. Every setter uses postValue, so it can be called from any
 * thread; observers get the value later on the main thread, and several posts made before delivery
 * keep only the last. The pre-flight screen observes the source path to rerun its check.
 */
package com.melnomex.stargate.qfscollect;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class QFingerprintServiceViewModel extends ViewModel {

    /**
     * Posted by resetMatchedFingerId in place of a finger id to mark the match result as cleared.
     */
    public static final int MATCHED_FINGER_ID_SENTINEL_VALUE = -1;

    private MutableLiveData<Bitmap> bitmapMutableLiveData;
    private MutableLiveData<Integer> matchedFingerId;
    private MutableLiveData<Boolean> qFingerprintServiceConnected;
    private MutableLiveData<Boolean> failedToAcquire;
    private MutableLiveData<String> ivvSourcePath;
    private MutableLiveData<String> sensorLocation;

    /**
     * Each LiveData starts with no value, so observers are not called until the first post.
     */
    public QFingerprintServiceViewModel() {
        this.bitmapMutableLiveData = new MutableLiveData<Bitmap>();
        this.matchedFingerId = new MutableLiveData<Integer>();
        this.qFingerprintServiceConnected = new MutableLiveData<Boolean>();
        this.failedToAcquire = new MutableLiveData<Boolean>();
        this.ivvSourcePath = new MutableLiveData<String>();
        this.sensorLocation = new MutableLiveData<String>();
    }

    /**
     * Getters return the mutable objects themselves, so callers can also set values directly
     * without going through these setters.
     */
    public MutableLiveData<Bitmap> getBitmapMutableLiveData() {
        return bitmapMutableLiveData;
    }

    public void setBitmapMutableLiveData(Bitmap bitmap) {
        bitmapMutableLiveData.postValue(bitmap);
    }

    public MutableLiveData<Integer> getMatchedFingerId() {
        return matchedFingerId;
    }

    public void setMatchedFingerId(int fingerId) {
        matchedFingerId.postValue(fingerId);
    }

    public void resetBitmapMutableLiveData() {
        // Posts null, so bitmap observers must handle a null value after a reset.
        bitmapMutableLiveData.postValue(null);
    }

    public void resetMatchedFingerId() {
        matchedFingerId.postValue(QFingerprintServiceViewModel.MATCHED_FINGER_ID_SENTINEL_VALUE);
    }

    public void setQFingerprintServiceConnStatus(boolean connected) {
        qFingerprintServiceConnected.postValue(connected);
    }

    public MutableLiveData<Boolean> getQFingerprintServiceConnStatus() { return qFingerprintServiceConnected; }

    public void setFailedToAcquireStatus(boolean failed) { failedToAcquire.postValue(failed); }

    public MutableLiveData<Boolean> getFailedToAcquireStatus() { return failedToAcquire; }

    /**
     * Resetting posts false rather than clearing the value to null.
     */
    public void resetFailedToAcquireStatus() { setFailedToAcquireStatus(false); }

    // Setter for the IVV source path
    public void setIvvSourcePath(String ivvSourcePath) {
        this.ivvSourcePath.postValue(ivvSourcePath);
    }

    public MutableLiveData<String> getIvvSourcePath() {
        return ivvSourcePath;
    }

    public void setSensorLocation(String sensorLocation) {
        this.sensorLocation.postValue(sensorLocation);
    }

    public MutableLiveData<String> getSensorLocation() {
        return sensorLocation;
    }
}
