/*
 * Parcelable holder for one ticket class, with three string fields written and read in the same
 * order and exposed through read-only getters.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One ticket class of a show: its price id and code, and the price of one ticket as text.
 */
public class Area implements Parcelable {

    private String PriceId;
    private String PriceCode;
    private String Price;

    /**
     * Reads the strings in the order writeToParcel writes them: PriceId, PriceCode, Price.
     * Changing one order without the other swaps the values.
     */
    public Area(Parcel in) {
        PriceId = in.readString();
        PriceCode = in.readString();
        Price = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PriceId);
        dest.writeString(PriceCode);
        dest.writeString(Price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel in) {
            return new Area(in);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    public String getPriceId() {
        return PriceId;
    }

    public String getPriceCode() {
        return PriceCode;
    }

    /**
     * Price is kept as text, so any arithmetic on it must parse it first.
     */
    public String getPrice() {
        return Price;
    }
}
