package com.melnomex.stargate.qfputilsservice;

import android.os.RemoteException;
import android.util.Log;

import com.melnomex.stargate.qfputilsservice.aidl.IQfpUtilsService;
import com.melnomex.stargate.qfputilsservice.aidl.IQfpUtilsServiceCallback;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the utilities service, another app on the phone that copies and removes the data
 * folders the app cannot reach itself. This one does the same work on this machine's files. Only
 * the copy reports its result (onSuccess or onFailure); isSELinuxPermissive answers permissive when
 * the folder can be read.
 */
public class QfpUtilsService extends IQfpUtilsService.Stub {

    private static final String LOG_TAG = "QfpUtilsService";

    private IQfpUtilsServiceCallback callback;

    @Override
    public void registerCallback(IQfpUtilsServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void copyContentsMultipleDirectories(List<String> sourceDirs, List<String> destDirs)
            throws RemoteException {
        try {
            for (int i = 0; i < sourceDirs.size(); i++) {
                FileUtils.copyDirectory(new File(sourceDirs.get(i)), new File(destDirs.get(i)));
            }
        } catch (IOException | IndexOutOfBoundsException e) {
            Log.e(LOG_TAG, "Copy failed: " + e.getMessage());
            callback.onFailure();
            return;
        }
        callback.onSuccess();
    }

    @Override
    public void removeContents(String dir) {
        try {
            FileUtils.cleanDirectory(new File(dir));
        } catch (IOException | IllegalArgumentException e) {
            Log.e(LOG_TAG, "Cannot empty " + dir + ": " + e.getMessage());
        }
    }

    @Override
    public void removeDirectory(String dir) {
        try {
            FileUtils.deleteDirectory(new File(dir));
        } catch (IOException e) {
            Log.e(LOG_TAG, "Cannot remove " + dir + ": " + e.getMessage());
        }
    }

    @Override
    public void isSELinuxPermissive(String dir) throws RemoteException {
        if (new File(dir).canRead()) {
            callback.onSELinuxPermissive();
        } else {
            callback.onSELinuxEnforcing();
        }
    }
}
