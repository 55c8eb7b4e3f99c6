/*
 * Represents one cabin choice with a code, a display name and a checked flag, parcelled as two
 * strings followed by one byte for the flag.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FlightCabinListModel implements Parcelable {
    @Expose
    private String Code;

    @Expose
    private String Name;

    private boolean isChecked;


    public FlightCabinListModel(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
        isChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public static final Creator<FlightCabinListModel> CREATOR = new Creator<FlightCabinListModel>() {
        @Override
        public FlightCabinListModel createFromParcel(Parcel in) {
            return new FlightCabinListModel(in);
        }

        @Override
        public FlightCabinListModel[] newArray(int size) {
            return new FlightCabinListModel[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
