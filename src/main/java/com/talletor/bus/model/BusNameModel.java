/*
 * Pairs a company name with a price and a selection flag, and moves all three through a Parcel.
 * Only the price and the flag have setters, so the name stays fixed after construction.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusNameModel implements Parcelable {

    private String mCompanyName;
    private double mPrice;
    private boolean isSelected;

    /**
     * Builds the object directly from the three values, with no checks on the name or the price.
     */
    public BusNameModel(String mCompanyName, double mPrice, boolean isSelected) {
        this.mCompanyName = mCompanyName;
        this.mPrice = mPrice;
        this.isSelected = isSelected;
    }

    public BusNameModel(Parcel in) {
        mCompanyName = in.readString();
        // The read order must mirror writeToParcel: the name, then the price as a double, then the
        // flag byte.
        mPrice = in.readDouble();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<BusNameModel> CREATOR = new Creator<BusNameModel>() {
        @Override
        public BusNameModel createFromParcel(Parcel in) {
            return new BusNameModel(in);
        }

        @Override
        public BusNameModel[] newArray(int size) {
            return new BusNameModel[size];
        }
    };

    public String getmCompanyName() {
        return mCompanyName;
    }

    public double getmPrice() {
        return mPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setmPrice(double mPrice) {
        this.mPrice = mPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mCompanyName);
        parcel.writeDouble(mPrice);
        // true becomes byte 1 and false becomes byte 0. The reader maps any non-zero byte back to
        // true.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

}
