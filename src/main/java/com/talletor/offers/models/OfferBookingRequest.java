/*
 * Builds a request holding an offer id and a quantity through setters, and can carry it across a
 * Parcel. Its @Expose fields are the ones Gson picks when it excludes unannotated fields.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class OfferBookingRequest extends Request implements Parcelable {
    @Expose
    private String OfferId;
    @Expose
    private int Quantity;

    /**
     * Leaves OfferId null and Quantity 0 until the setters run.
     */
    public OfferBookingRequest() {
    }

    /**
     * Writes the string and then the int; the Parcel constructor reads them in the same order. A
     * null OfferId comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferId);
        dest.writeInt(Quantity);
    }

    public OfferBookingRequest(Parcel in) {
        OfferId = in.readString();
        Quantity = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<com.talletor.offers.models.OfferBookingRequest> CREATOR =
            new Creator<com.talletor.offers.models.OfferBookingRequest>() {
                @Override
                public com.talletor.offers.models.OfferBookingRequest createFromParcel(Parcel in) {
                    return new com.talletor.offers.models.OfferBookingRequest(in);
                }

                @Override
                public com.talletor.offers.models.OfferBookingRequest[] newArray(int size) {
                    return new com.talletor.offers.models.OfferBookingRequest[size];
                }
            };

    public void setOfferId(String offerId) {
        OfferId = offerId;
    }
    /**
     * Stores the value as given, with no check on zero or negative values.
     */
    public void setQuantity(int quantity) {
        Quantity = quantity;
    }
}
