/*
 * Wraps a single cancellable flag and sends it through a Parcel as one byte.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationRequestResponse implements Parcelable {

    public boolean IsCancellable;

    public boolean isCancellable() {
        return IsCancellable;
    }

    public HotelCancellationRequestResponse(Parcel in) {
        // Decodes the byte written in writeToParcel. Any nonzero value means true, so the 1
        // written for a cancellable booking comes back as true and the 0 comes back as false.
        IsCancellable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsCancellable ? 1 : 0));
    }

    public static final Creator<HotelCancellationRequestResponse> CREATOR = new Creator<HotelCancellationRequestResponse>() {
        @Override
        public HotelCancellationRequestResponse createFromParcel(Parcel in) {
            return new HotelCancellationRequestResponse(in);
        }

        @Override
        public HotelCancellationRequestResponse[] newArray(int size) {
            return new HotelCancellationRequestResponse[size];
        }
    };
}
