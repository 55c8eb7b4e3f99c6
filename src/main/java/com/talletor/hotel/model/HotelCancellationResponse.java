/*
 * Wraps the cancellation policy text returned by the server, so it can travel in a Parcel as a
 * single string.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationResponse implements Parcelable
{

    public String CancelPolicy;

    public HotelCancellationResponse(Parcel in) {
        // A policy written as null is read back as null. getCancelPolicy can therefore return null
        // after unparcelling.
        CancelPolicy = in.readString();
    }

    public static final Creator<HotelCancellationResponse> CREATOR = new Creator<HotelCancellationResponse>() {
        @Override
        public HotelCancellationResponse createFromParcel(Parcel in) {
            return new HotelCancellationResponse(in);
        }

        @Override
        public HotelCancellationResponse[] newArray(int size) {
            return new HotelCancellationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCancelPolicy() {
        return CancelPolicy;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CancelPolicy);
    }
}
