/*
 * Holds a cancellation id and a message and moves them through a Parcel. The only declared
 * constructor takes a Parcel, so other code gets instances through CREATOR or by filling the
 * public fields of one it already has.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationInitiateResponse implements Parcelable {

        public String CancellationId;
        public String Message;

        public String getCancellationId() {
            return CancellationId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The id is written first and the message second, matching the read order in the
            // constructor below.
            parcel.writeString(CancellationId);
            parcel.writeString(Message);
        }

        public HotelCancellationInitiateResponse(Parcel parcel) {
            CancellationId = parcel.readString();
            Message = parcel.readString();
        }

        public static final Creator<HotelCancellationInitiateResponse> CREATOR = new Creator<HotelCancellationInitiateResponse>() {
            @Override
            public HotelCancellationInitiateResponse createFromParcel(Parcel in) {
                return new HotelCancellationInitiateResponse(in);
            }

            @Override
            public HotelCancellationInitiateResponse[] newArray(int size) {
                return new HotelCancellationInitiateResponse[size];
            }
        };
}
