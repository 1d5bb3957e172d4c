package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Version of the fingerprint service, as getVersion returns it. It carries no fields of its own.
 */
public class Version implements Parcelable {
    public Version() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final @NonNull Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version();
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
