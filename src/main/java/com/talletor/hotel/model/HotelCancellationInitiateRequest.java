/*
 * Holds the two values sent to start a hotel cancellation, a booking id and a reason, and can be
 * passed between Android components as a Parcel. Callers build it empty and then set the id
 * through setBookingId. The reason field is public and is set directly.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class HotelCancellationInitiateRequest extends Request implements Parcelable
{

    @Expose
    public String BookingId;
    @Expose
    public String CancellationReason;

    public void setBookingId(String bookingId) {
        this.BookingId = bookingId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BookingId);
        dest.writeString(CancellationReason);
    }

    public static final Parcelable.Creator<HotelCancellationInitiateRequest> CREATOR = new Parcelable.Creator<HotelCancellationInitiateRequest>() {
        public HotelCancellationInitiateRequest createFromParcel(Parcel in) {
            return new HotelCancellationInitiateRequest(in);
        }

        public HotelCancellationInitiateRequest[] newArray(int size) {
            return new HotelCancellationInitiateRequest[size];
        }
    };

    public HotelCancellationInitiateRequest() {
    }

    /**
     * Reads the id and then the reason, the order writeToParcel writes them. A null written on
     * either side comes back as null.
     */
    public HotelCancellationInitiateRequest(Parcel in) {
        BookingId = in.readString();
        CancellationReason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
