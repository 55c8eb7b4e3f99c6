/*
 * Represents one airline entry in a flight filter, with a name, a code, an optional cost and a
 * selected flag, and carries it through an Android Parcel. The cost is a boxed Double, so its
 * Parcel form adds a presence byte that keeps null distinct from a number.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompareFlightNamesModel implements Parcelable
{
    private String mFlightCode, mFlightName;
    private Double mFlightCost;
    private boolean isSelected = false;

    /**
     * The parameter order is name, cost, code, selected, which differs from the field declaration
     * order.
     */
    public CompareFlightNamesModel(String mFlightName, Double mFlightCost, String mFlightCode, boolean isSelected) {
        this.mFlightName = mFlightName;
        this.mFlightCost = mFlightCost;
        this.mFlightCode = mFlightCode;
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public CompareFlightNamesModel(Parcel in) {
        mFlightName = in.readString();
        // Presence byte: 0 means the cost was null and no double follows, so reading a double here
        // would consume the next field instead.
        if (in.readByte() == 0) {
            mFlightCost = null;
        } else {
            mFlightCost = in.readDouble();
        }
        mFlightCode = in.readString();
        isSelected = in.readByte() != 0;
    }

    public String getmFlightCode() {
        return mFlightCode;
    }

    public void setmFlightCode(String mFlightCode) {
        this.mFlightCode = mFlightCode;
    }

    public Double getmFlightCost() {
        return mFlightCost;
    }

    public void setmFlightCost(Double mFlightCost) {
        this.mFlightCost = mFlightCost;
    }

    public String getmFlightName() {
        return mFlightName;
    }

    public void setmFlightName(String mFlightName) {
        this.mFlightName = mFlightName;
    }

    public static final Creator<CompareFlightNamesModel> CREATOR = new Creator<CompareFlightNamesModel>() {
        @Override
        public CompareFlightNamesModel createFromParcel(Parcel in) {
            return new CompareFlightNamesModel(in);
        }

        @Override
        public CompareFlightNamesModel[] newArray(int size) {
            return new CompareFlightNamesModel[size];
        }
    };

    public static Creator<CompareFlightNamesModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFlightName);
        // For example, a cost of 4500.0 writes byte 1 and then the double, while null writes only
        // byte 0; the constructor reads back the same way.
        if (mFlightCost == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(mFlightCost);
        }
        dest.writeString(mFlightCode);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
