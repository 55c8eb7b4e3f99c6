/*
 * Holds an available quantity and a brand name, both as strings, and carries them through a Parcel
 * in that order. Its fields carry no @Expose annotation, unlike the request classes.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class StockBalanceResponse implements Parcelable {

    /**
     * The quantity is kept as text, so callers must parse it before doing arithmetic.
     */
    public String AvailableQuantity;

    public String BrandName;

    /**
     * Reads AvailableQuantity before BrandName, matching writeToParcel; reading them the other way
     * round would swap the two values.
     */
    public StockBalanceResponse(Parcel in) {
        AvailableQuantity = in.readString();
        BrandName = in.readString();
    }

    public static final Creator<StockBalanceResponse> CREATOR = new Creator<StockBalanceResponse>() {
        @Override
        public StockBalanceResponse createFromParcel(Parcel in) {
            return new StockBalanceResponse(in);
        }

        @Override
        public StockBalanceResponse[] newArray(int size) {
            return new StockBalanceResponse[size];
        }
    };

    public String getAvailableQuantity() {
        return AvailableQuantity;
    }

    public String getBrandName() {
        return BrandName;
    }


    public void setAvailableQuantity(String availableQuantity) {
        AvailableQuantity = availableQuantity;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both values may be null, and the Parcel keeps null as null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(AvailableQuantity);
        dest.writeString(BrandName);
    }
}
