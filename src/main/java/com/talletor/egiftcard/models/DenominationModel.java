/*
 * Pairs a price, kept as text, with an integer quantity, and lets Android carry the pair in a
 * Parcel. Price is written before quantity and read back in the same order.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DenominationModel implements Parcelable {

    private String price;
    private int quantity;

    /**
     * Reads price with readString and then quantity with readInt, mirroring writeToParcel; reading
     * them in the other order would misread the Parcel data.
     */
    public DenominationModel(Parcel in) {
        price = in.readString();
        quantity = in.readInt();
    }

    public static final Creator<DenominationModel> CREATOR = new Creator<DenominationModel>() {
        @Override
        public DenominationModel createFromParcel(Parcel in) {
            return new DenominationModel(in);
        }

        @Override
        public DenominationModel[] newArray(int size) {
            return new DenominationModel[size];
        }
    };

    /**
     * Nothing checks the price text or the quantity, so an empty price or a negative count is
     * stored as given.
     */
    public DenominationModel(String price, int quantity) {
        this.price = price;
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        dest.writeInt(quantity);
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
