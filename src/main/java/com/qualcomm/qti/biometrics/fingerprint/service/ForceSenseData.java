package com.qualcomm.qti.biometrics.fingerprint.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one sample: image id, absolute force, force type, x and y, plus lists of force readings
 * and temperatures. Either public constructor sets up the lists, copying given ones or starting
 * empty, and appendForce and appendTemp add to them later. writeToParcel writes the five ints and
 * then the two lists, and the parcel constructor reads them back in that order.
 */
public class ForceSenseData implements Parcelable {
    /**
     * Values meant for forceType; the constructors accept any int and don't check it against
     * these.
     */
    public static final int FORCE_TYPE_BG     = 0;
    public static final int FORCE_TYPE_FG   = 1;

    private final int imageId;
    private final int absForce;
    private final int forceType;
    private final int x;
    private final int y;

    private final ArrayList<Integer> forces;
    private final ArrayList<Double> temperatures;

    public int getImageId() { return imageId; }
    public int getAbsForce() { return absForce; }
    public int getForceType() { return forceType; }
    public int getX() { return x; }
    public int getY() { return y; }
    /**
     * Returns the internal list itself, so a caller's changes alter this object.
     */
    public ArrayList<Integer> getForces() { return forces; }
    public ArrayList<Double>getTemperatures() { return temperatures; }

    public ForceSenseData(int imageId, int absForce, int forceType, int x, int  y,
                          List<Integer> forces, List<Double> temperatures) {
        this.imageId = imageId;
        this.absForce = absForce;
        this.forceType = forceType;
        this.x = x;
        this.y = y;
        // Copies both lists so later changes to the caller's lists don't reach this object; a null
        // list throws NullPointerException from the ArrayList constructor.
        this.forces = new ArrayList<Integer>(forces);
        this.temperatures = new ArrayList<Double>(temperatures);
    }

    public ForceSenseData(int imageId, int absForce, int forceType, int x, int  y) {
        this.imageId = imageId;
        this.absForce = absForce;
        this.forceType = forceType;
        this.x = x;
        this.y = y;
        this.forces = new ArrayList<Integer>();
        this.temperatures = new ArrayList<Double>();
    }

    /**
     * Only way to grow the lists after construction, since the list fields themselves are final.
     */
    public void appendForce(Integer force) { forces.add(force); }
    public void appendTemp(Double temp) { temperatures.add(temp); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageId);
        dest.writeInt(absForce);
        dest.writeInt(forceType);
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeList(forces);
        dest.writeList(temperatures);
    }
    public static final Parcelable.Creator<ForceSenseData> CREATOR = new Parcelable.Creator<ForceSenseData> () {

        @Override
        public ForceSenseData createFromParcel(Parcel source) { return new ForceSenseData(source); }

        @Override
        public ForceSenseData[] newArray(int size) { return new ForceSenseData[size]; }
    };

    protected ForceSenseData(Parcel source){
        imageId = source.readInt();
        absForce = source.readInt();
        forceType = source.readInt();
        x = source.readInt();
        y = source.readInt();
        // readArrayList builds a new ArrayList from the entries writeList stored, and the
        // ArrayList type matches the field.
        forces = source.readArrayList(Integer.class.getClassLoader());
        temperatures = source.readArrayList(Double.class.getClassLoader());
    }
}
