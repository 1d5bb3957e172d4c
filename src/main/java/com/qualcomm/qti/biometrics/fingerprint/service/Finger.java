/*
 * Wraps one int finger id and carries it through a Parcel as a single int. The private parcel
 * constructor, reached through CREATOR, reads that int back.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Finger implements Parcelable {
    public final int mFingerId;

    public Finger(int fingerId) {
        this.mFingerId = fingerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mFingerId);
    }

    public static final @NonNull Creator<Finger> CREATOR = new Creator<Finger>() {
        @Override
        public Finger createFromParcel(Parcel source) {
            return new Finger(source);
        }

        @Override
        public Finger[] newArray(int size) {
            return new Finger[size];
        }
    };

    private Finger(Parcel source) {
        mFingerId = source.readInt();
    }
}
