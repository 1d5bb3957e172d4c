/*
 * Holds a key string and a raw byte array and moves both through a Parcel. writeToParcel writes
 * the key, then the array length, then the bytes, and the parcel constructor reached through
 * CREATOR reads them back in that same order.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DebugData implements Parcelable {
    public DebugData(@NonNull String key, @NonNull byte[] data) {
        mKey = key;
        mData = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKey);
        dest.writeInt(mData.length);
        dest.writeByteArray(mData);
    }

    public static final @NonNull Creator<DebugData> CREATOR = new Creator<DebugData>() {
        @Override
        public DebugData createFromParcel(Parcel source) {
            return new DebugData(source);
        }

        @Override
        public DebugData[] newArray(int size) {
            return new DebugData[size];
        }
    };

    private DebugData(Parcel source) {
        mKey = source.readString();
        // Sizes the array from the stored length before reading, so readByteArray fills an array
        // of exactly the written size.
        mData = new byte[source.readInt()];
        source.readByteArray(mData);
    }

    public final @NonNull String mKey;
    public final @NonNull byte[] mData;
}
