/*
 * Holds one enrollment: an Enrollee, an enrollment time, a list of Finger entries and an int
 * status, and moves them through a Parcel. Both constructors wrap the finger list as unmodifiable,
 * so it can't be changed through this object. writeToParcel and the parcel constructor share one
 * order: enrollee, time in milliseconds, finger list, status. dbStatus is the only field that can
 * change after construction.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EnrollRecord implements Parcelable {
    /**
     * The person who enrolled this record
     */
    public final @NonNull Enrollee mEnrollee;
    /**
     * Enrollment date
     */
    public final @NonNull Date mEnrollmentDate;
    /**
     * The list of fingers which who enrolled
     */
    public final @NonNull List<Finger> mFingers;

    /**
     * The status of db
     */
    public int dbStatus;

    /**
     * enrollmentTime is taken as milliseconds since the epoch, as Date(long) expects. The list is
     * wrapped, not copied, so later changes to the caller's list still show through mFingers.
     */
    public EnrollRecord(@NonNull Enrollee enrollee,
                        long enrollmentTime,
                        @NonNull List<Finger> fingers, int status) {
        mEnrollee = enrollee;
        mEnrollmentDate = new Date(enrollmentTime);
        mFingers = Collections.unmodifiableList(fingers);
        dbStatus = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mEnrollee, 0);
        dest.writeLong(mEnrollmentDate.getTime());
        // writeList records each Finger with its class name, which the reader needs so it can
        // rebuild them.
        dest.writeList(mFingers);
        dest.writeInt(dbStatus);
    }

    public static final @NonNull
    Creator<EnrollRecord> CREATOR = new Creator<EnrollRecord>() {
        @Override
        public EnrollRecord createFromParcel(Parcel source) {
            return new EnrollRecord(source);
        }

        @Override
        public EnrollRecord[] newArray(int size) {
            return new EnrollRecord[size];
        }
    };

    private EnrollRecord(Parcel source) {
        // The class loader lets the nested Enrollee be found by its written class name.
        mEnrollee = source.readParcelable(Enrollee.class.getClassLoader());
        mEnrollmentDate = new Date(source.readLong());
        ArrayList<Finger> fingers = new ArrayList<>();
        // Fills a new ArrayList so the wrapped list belongs to this object alone.
        source.readList(fingers, Finger.class.getClassLoader());
        mFingers = Collections.unmodifiableList(fingers);
        dbStatus = source.readInt();
    }
}
