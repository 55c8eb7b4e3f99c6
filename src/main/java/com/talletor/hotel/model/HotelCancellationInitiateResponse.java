/*
 * Carries the result of starting a cancellation, a cancellation id and a message, and can be
 * passed between Android components as a Parcel.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationInitiateResponse implements Parcelable
{

    public String CancellationId;
    public String Message;

    public String getCancellationId() {
        return CancellationId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CancellationId);
        dest.writeString(Message);
    }

    public static final Parcelable.Creator<HotelCancellationInitiateResponse> CREATOR = new Parcelable.Creator<HotelCancellationInitiateResponse>() {
        public HotelCancellationInitiateResponse createFromParcel(Parcel in) {
            return new HotelCancellationInitiateResponse(in);
        }

        public HotelCancellationInitiateResponse[] newArray(int size) {
            return new HotelCancellationInitiateResponse[size];
        }
    };

    /**
     * Reads the id before the message, the same order writeToParcel uses. Because a Parcel has no
     * field names, swapping the two on one side would swap the values.
     */
    public HotelCancellationInitiateResponse(Parcel in) {
        CancellationId = in.readString();
        Message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
