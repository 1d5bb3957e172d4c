/*
 * Holds the figures for one tap, which can't be changed after construction: an int loc followed by
 * sixteen doubles for position errors, durations, group offsets, noise, drift, delta and force
 * error. The public constructor takes all seventeen values by position, and the getters return
 * them as stored. writeToParcel writes loc as an int and then the doubles in field order, and the
 * private parcel constructor, reached through CREATOR, reads them back in that same order. No
 * method derives or checks any value.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ForceSenseTapMetrics implements Parcelable
{
    private final int loc;
    private final double err_x_mm;
    private final double err_y_mm;
    private final double bg_duration;
    private final double fg_duration;
    private final double bg_offset_gp1_min_mvolt;
    private final double bg_offset_gp1_max_mvolt;
    private final double bg_offset_gp2_min_mvolt;
    private final double bg_offset_gp2_max_mvolt;
    private final double bg_noise;
    private final double fg_noise;
    private final double bg_noise_min;
    private final double bg_drift;
    private final double fg_drift;
    private final double fg_bg_delta;
    private final double fg_bg_delta_to_noise;
    private final double force_err;

    /**
     * Sixteen of the parameters share the type double, so swapping two adjacent arguments still
     * compiles and stores the values in the wrong fields. The parameter order matches the field
     * order and the Parcel order.
     */
    public ForceSenseTapMetrics(int loc, double err_x_mm,
                                double err_y_mm, double bg_duration,
                                double fg_duration, double bg_offset_gp1_min_mvolt,
                                double bg_offset_gp1_max_mvolt, double bg_offset_gp2_min_mvolt,
                                double bg_offset_gp2_max_mvolt, double bg_noise,
                                double fg_noise, double bg_noise_min,
                                double bg_drift, double fg_drift,
                                double fg_bg_delta, double fg_bg_delta_to_noise, double force_err) {
        // Each value is stored unchanged, with no range check; NaN or negative numbers pass
        // straight through to the Parcel.
        this.loc = loc;
        this.err_x_mm = err_x_mm;
        this.err_y_mm = err_y_mm;
        this.bg_duration = bg_duration;
        this.fg_duration = fg_duration;
        this.bg_offset_gp1_min_mvolt = bg_offset_gp1_min_mvolt;
        this.bg_offset_gp1_max_mvolt = bg_offset_gp1_max_mvolt;
        this.bg_offset_gp2_min_mvolt = bg_offset_gp2_min_mvolt;
        this.bg_offset_gp2_max_mvolt = bg_offset_gp2_max_mvolt;
        this.bg_noise = bg_noise;
        this.fg_noise = fg_noise;
        this.bg_noise_min = bg_noise_min;
        this.bg_drift = bg_drift;
        this.fg_drift = fg_drift;
        this.fg_bg_delta = fg_bg_delta;
        this.fg_bg_delta_to_noise = fg_bg_delta_to_noise;
        this.force_err = force_err;
    }

    /**
     * Getter names differ in case from their fields; for example getBG_noise returns bg_noise and
     * getFG_bg_delta returns fg_bg_delta.
     */
    public int getLoc() { return loc; }
    public double getErr_x_mm() { return err_x_mm; }
    public double getErr_y_mm() { return err_y_mm; }
    public double getBG_duration() { return bg_duration; }
    public double getFG_duration() { return fg_duration; }
    public double getBG_offset_gp1_min_mvolt() { return bg_offset_gp1_min_mvolt; }
    public double getBG_offset_gp1_max_mvolt() { return bg_offset_gp1_max_mvolt; }
    public double getBG_offset_gp2_min_mvolt() { return bg_offset_gp2_min_mvolt; }
    public double getBG_offset_gp2_max_mvolt() { return bg_offset_gp2_max_mvolt; }
    public double getBG_noise() { return bg_noise; }
    public double getFG_noise() { return fg_noise; }
    public double getBG_noise_min() { return bg_noise_min; }
    public double getBG_drift() { return bg_drift; }
    public double getFG_drift() { return fg_drift; }
    public double getFG_bg_delta() { return fg_bg_delta; }
    public double getFG_bg_delta_to_noise() { return fg_bg_delta_to_noise; }
    public double getForce_err() { return force_err; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // loc goes first as an int. The Parcel is read back in sequence with no field markers, so
        // any change to this order must be made to the parcel constructor too.
        dest.writeInt(loc);
        // The sixteen doubles follow in declaration order, from err_x_mm to force_err.
        dest.writeDouble(err_x_mm);
        dest.writeDouble(err_y_mm);
        dest.writeDouble(bg_duration);
        dest.writeDouble(fg_duration);
        dest.writeDouble(bg_offset_gp1_min_mvolt);
        dest.writeDouble(bg_offset_gp1_max_mvolt);
        dest.writeDouble(bg_offset_gp2_min_mvolt);
        dest.writeDouble(bg_offset_gp2_max_mvolt);
        dest.writeDouble(bg_noise);
        dest.writeDouble(fg_noise);
        dest.writeDouble(bg_noise_min);
        dest.writeDouble(bg_drift);
        dest.writeDouble(fg_drift);
        dest.writeDouble(fg_bg_delta);
        dest.writeDouble(fg_bg_delta_to_noise);
        dest.writeDouble(force_err);
    }
    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; newArray
     * supplies typed arrays for list and array reads.
     */
    public static final Creator<ForceSenseTapMetrics> CREATOR = new Creator<ForceSenseTapMetrics>() {
        @Override
        public ForceSenseTapMetrics createFromParcel(Parcel source) {
            return new ForceSenseTapMetrics(source);
        }

        @Override
        public ForceSenseTapMetrics[] newArray(int size) {
            return new ForceSenseTapMetrics[size];
        }
    };

    /**
     * Reads loc as an int first and then the doubles in the order writeToParcel wrote them. A
     * field added to one method at a different spot from the other shifts every later value, e.g.
     * bg_noise would read the bytes of fg_noise.
     */
    private ForceSenseTapMetrics(Parcel source){
        loc = source.readInt();
        err_x_mm                = source.readDouble();
        err_y_mm                = source.readDouble();
        bg_duration             = source.readDouble();
        fg_duration             = source.readDouble();
        bg_offset_gp1_min_mvolt = source.readDouble();
        bg_offset_gp1_max_mvolt = source.readDouble();
        bg_offset_gp2_min_mvolt = source.readDouble();
        bg_offset_gp2_max_mvolt = source.readDouble();
        bg_noise                = source.readDouble();
        fg_noise                = source.readDouble();
        bg_noise_min            = source.readDouble();
        bg_drift                = source.readDouble();
        fg_drift                = source.readDouble();
        fg_bg_delta             = source.readDouble();
        fg_bg_delta_to_noise    = source.readDouble();
        // force_err is last on both sides; a new field added after it must also be written after
        // force_err in writeToParcel.
        force_err               = source.readDouble();
    }
}
