package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Result of a multi-region finger detection, as IMultiRegionFDListener reports it. It carries no
 * fields of its own.
 */
public class MultiRegionFDData implements Parcelable {
    public MultiRegionFDData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final @NonNull Creator<MultiRegionFDData> CREATOR = new Creator<MultiRegionFDData>() {
        @Override
        public MultiRegionFDData createFromParcel(Parcel source) {
            return new MultiRegionFDData();
        }

        @Override
        public MultiRegionFDData[] newArray(int size) {
            return new MultiRegionFDData[size];
        }
    };
}
