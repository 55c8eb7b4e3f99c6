/*
 * Holds one cancellation-policy string and moves it through a Parcel. The getter and the Parcel
 * round trip are its only behaviour.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationResponse implements Parcelable {

    public String CancelPolicy;

    public String getCancelPolicy() {
        return CancelPolicy;
    }

    public HotelCancellationResponse(Parcel parcel) {
        // A single string is read, matching the single writeString in writeToParcel. A null policy
        // survives the round trip as null.
        CancelPolicy = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(CancelPolicy);
    }

    @Override
    public int describeContents() {
        return 0;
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
}
