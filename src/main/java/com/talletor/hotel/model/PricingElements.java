/*
 * Holds one priced item (a category string, a code string and an amount) and carries it across
 * Android Parcels. writeToParcel and the private Parcel constructor must keep the same field
 * order, because a Parcel is read back by position.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PricingElements implements Parcelable{

    private String Category;
    private String Code;
    private double Amount;

    private PricingElements(Parcel in) {
        Category = in.readString();
        Code = in.readString();
        Amount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Category);
        dest.writeString(Code);
        dest.writeDouble(Amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the only way to build an instance from outside, since the sole constructor is
     * private and reads from a Parcel.
     */
    public static final Creator<PricingElements> CREATOR = new Creator<PricingElements>() {
        @Override
        public PricingElements createFromParcel(Parcel in) {
            return new PricingElements(in);
        }

        @Override
        public PricingElements[] newArray(int size) {
            return new PricingElements[size];
        }
    };
}
