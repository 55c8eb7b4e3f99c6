/*
 * One airline entry for a filter list, with a name, a code, an optional cost and whether the user
 * has selected it. Because the cost may be null, the Parcel format marks its presence with a byte
 * before the value.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightNamesModel implements Parcelable{

    private String mFlightName,mFlightCode;
    private Double mFlightCost;
    private boolean isSelected;

    /**
     * Argument order is name, cost, code, which differs from the order the fields are declared in.
     */
    public FlightNamesModel(String mFlightName, Double mFlightCost, String mFlightCode, boolean isSelected) {
        this.mFlightName = mFlightName;
        this.mFlightCost = mFlightCost;
        this.mFlightCode = mFlightCode;
        this.isSelected = isSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFlightName);
        // A null cost writes only the 0 byte; a cost of 4500.0 writes byte 1 and then the double
        // 4500.0.
        if (mFlightCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mFlightCost);
        }
        dest.writeString(mFlightCode);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public FlightNamesModel(Parcel in) {
        mFlightName = in.readString();
        // Reads the presence byte first and reads a double only when that byte is non-zero, which
        // keeps the later code and flag reads aligned.
        if (in.readByte() == 0) {
            mFlightCost = null;
        } else {
            mFlightCost = in.readDouble();
        }
        mFlightCode = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightNamesModel> CREATOR = new Creator<FlightNamesModel>() {
        @Override
        public FlightNamesModel createFromParcel(Parcel in) {
            return new FlightNamesModel(in);
        }

        @Override
        public FlightNamesModel[] newArray(int size) {
            return new FlightNamesModel[size];
        }
    };

    public String getmFlightCode() {
        return mFlightCode;
    }

    public Double getmFlightCost() {
        return mFlightCost;
    }

    public String getmFlightName() {
        return mFlightName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setmFlightCost(Double mFlightCost) {
        this.mFlightCost = mFlightCost;
    }

}
