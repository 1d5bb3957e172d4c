/*
 * Holds four temperature figures, max, min, loc dev and change, which can't be changed after
 * construction, and carries them through a Parcel. The public constructor takes an extra leading
 * int ahead of the four doubles. writeToParcel and the private parcel constructor use the same
 * order: max, min, loc dev, change.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ForceSenseSummaryMetrics implements Parcelable
{
    private final double temp_max;
    private final double temp_min;
    private final double temp_loc_dev;
    private final double temp_change;

    public double getTempMax() { return temp_max; }
    public double getTempMin() { return temp_min; }
    public double getTempLocDev() { return temp_loc_dev; }
    public double getTempChange() { return temp_change; }

    // The leading int argument is not stored.
    public ForceSenseSummaryMetrics(int ignored, double thermal_temperature_max, double thermal_temperature_min, double temp_loc_dev, double temperature_change)
    {
        // Parameter names differ from the fields: thermal_temperature_max goes to temp_max and
        // temperature_change goes to temp_change.
        this.temp_max = thermal_temperature_max;
        this.temp_min = thermal_temperature_min;
        this.temp_loc_dev = temp_loc_dev;
        this.temp_change = temperature_change;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(temp_max);
        dest.writeDouble(temp_min);
        dest.writeDouble(temp_loc_dev);
        dest.writeDouble(temp_change);
    }
    public static final Parcelable.Creator<ForceSenseSummaryMetrics> CREATOR = new Parcelable.Creator<ForceSenseSummaryMetrics>(){

        @Override
        public ForceSenseSummaryMetrics createFromParcel(Parcel source) {
            return new ForceSenseSummaryMetrics(source);
        }

        @Override
        public ForceSenseSummaryMetrics[] newArray(int size) {
            return new ForceSenseSummaryMetrics[size];
        }
    };

    /**
     * The Parcel holds bare doubles with no tags, so this order must match writeToParcel exactly;
     * swapping two reads, say max and min, would silently swap those values.
     */
    private ForceSenseSummaryMetrics(Parcel source){
        temp_max = source.readDouble();
        temp_min = source.readDouble();
        temp_loc_dev = source.readDouble();
        temp_change = source.readDouble();
    }
}
