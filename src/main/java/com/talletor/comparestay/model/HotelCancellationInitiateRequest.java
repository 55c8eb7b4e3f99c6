/*
 * Carries a booking id and a cancellation reason, set one at a time through the setters, either to
 * the request superclass for sending or across an Android Parcel, where the two strings are
 * written and read back in the same order.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class HotelCancellationInitiateRequest extends Request implements Parcelable{

    @Expose
    public String BookingId;
    @Expose
    public String CancellationReason;

    public HotelCancellationInitiateRequest() {
    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setCancellationReason(String cancellationReason) {
        CancellationReason = cancellationReason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Booking id goes first and the reason second, and the Parcel constructor reads them in
        // that order, so both places must change together. A null string is written as null and
        // read back as null.
        parcel.writeString(BookingId);
        parcel.writeString(CancellationReason);
    }

    public HotelCancellationInitiateRequest(Parcel parcel) {
        BookingId = parcel.readString();
        CancellationReason = parcel.readString();
    }

    public static final Creator<HotelCancellationInitiateRequest> CREATOR = new Creator<HotelCancellationInitiateRequest>() {
        @Override
        public HotelCancellationInitiateRequest createFromParcel(Parcel in) {
            return new HotelCancellationInitiateRequest(in);
        }

        @Override
        public HotelCancellationInitiateRequest[] newArray(int size) {
            return new HotelCancellationInitiateRequest[size];
        }
    };
}
