/*
 * Holds a booking id and moves it through a Parcel. The only constructor reads the id from a
 * Parcel, and getBookingId is the sole accessor.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferBookingResponse implements Parcelable {
    private String BookingId;

    /**
     * Reads the single string that writeToParcel writes. An id written as null comes back as null.
     */
    public OfferBookingResponse(Parcel in) {
        BookingId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<com.talletor.offers.models.OfferBookingResponse> CREATOR =
            new Creator<com.talletor.offers.models.OfferBookingResponse>() {
                @Override
                public com.talletor.offers.models.OfferBookingResponse createFromParcel(Parcel in) {
                    return new com.talletor.offers.models.OfferBookingResponse(in);
                }

                @Override
                public com.talletor.offers.models.OfferBookingResponse[] newArray(int size) {
                    return new com.talletor.offers.models.OfferBookingResponse[size];
                }
            };

    /**
     * Returns null when the parcel carried a null id.
     */
    public String getBookingId() {
        return BookingId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BookingId);
    }
}
