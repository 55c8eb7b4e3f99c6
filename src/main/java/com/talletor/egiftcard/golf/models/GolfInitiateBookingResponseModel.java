/*
 * Holds the booking id and reference returned when a golf booking is started, and can be passed
 * through a Parcel.
 */
package com.talletor.egiftcard.golf.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GolfInitiateBookingResponseModel implements Parcelable {
    public String bookingId;
    public String bookingReference;

    /**
     * Reads bookingId and then bookingReference, matching the write order in writeToParcel.
     */
    public GolfInitiateBookingResponseModel(Parcel in) {
        bookingId = in.readString();
        bookingReference = in.readString();
    }

    /**
     * Rebuilds single objects and arrays from a Parcel for the framework.
     */
    public static final Creator<GolfInitiateBookingResponseModel> CREATOR = new Creator<GolfInitiateBookingResponseModel>() {
        @Override
        public GolfInitiateBookingResponseModel createFromParcel(Parcel in) {
            return new GolfInitiateBookingResponseModel(in);
        }

        @Override
        public GolfInitiateBookingResponseModel[] newArray(int size) {
            return new GolfInitiateBookingResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingId);
        dest.writeString(bookingReference);
    }
}
