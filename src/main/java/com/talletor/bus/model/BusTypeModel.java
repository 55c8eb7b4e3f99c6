/*
 * Describes a bus type with an AC flag and the Seating, Make, Axel and Axle strings, parceled as
 * one byte followed by four strings. Getters cover the flag, seating, make and Axel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusTypeModel implements Parcelable {


    private boolean IsAc;
    private String Seating;
    private String Make;
    private String Axel;
    private String Axle;

    public BusTypeModel(Parcel in) {
        // IsAc is the first value on the wire, a single byte written as 1 for true and 0 for
        // false, so it must come first on both sides.
        IsAc = in.readByte() != 0;
        Seating = in.readString();
        Make = in.readString();
        Axel = in.readString();
        Axle = in.readString();
    }

    public static final Creator<BusTypeModel> CREATOR = new Creator<BusTypeModel>() {
        @Override
        public BusTypeModel createFromParcel(Parcel in) {
            return new BusTypeModel(in);
        }

        @Override
        public BusTypeModel[] newArray(int size) {
            return new BusTypeModel[size];
        }
    };

    public String getAxel() {
        return Axel;
    }

    public String getMake() {
        return Make;
    }

    public String getSeating() {
        return Seating;
    }

    public boolean isAc() {
        return IsAc;
    }

    /**
     * Mirrors the constructor's order exactly; Axel is written before Axle.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsAc ? 1 : 0));
        dest.writeString(Seating);
        dest.writeString(Make);
        dest.writeString(Axel);
        dest.writeString(Axle);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
