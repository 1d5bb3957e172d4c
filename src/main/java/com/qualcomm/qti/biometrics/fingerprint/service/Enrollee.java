/*
 * Pairs an id string with an admin flag and carries both through a Parcel. The flag is written as
 * the int 1 for true and 0 for false.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Enrollee implements Parcelable {
    /**
     * The enrollee id
     */
    public final @NonNull String mEnrolleeId;
    /**
     * Whether the enrollee have administrative authority
     */
    public final boolean mIsAdmin;

    public Enrollee(@NonNull String enrolleeId, boolean isAdmin) {
        mEnrolleeId = enrolleeId;
        mIsAdmin = isAdmin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEnrolleeId);
        dest.writeInt(mIsAdmin ? 1 : 0);
    }

    public static final @NonNull
    Creator<Enrollee> CREATOR = new Creator<Enrollee>() {
        @Override
        public Enrollee createFromParcel(Parcel source) {
            return new Enrollee(source);
        }

        @Override
        public Enrollee[] newArray(int size) {
            return new Enrollee[size];
        }
    };

    private Enrollee(Parcel source) {
        mEnrolleeId = source.readString();
        // Any non-zero int counts as admin, so the 1 written by writeToParcel reads back as true.
        mIsAdmin = source.readInt() != 0;
    }
}
