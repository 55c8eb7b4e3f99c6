/*
 * Holds a single flag from the server saying whether a booking can be cancelled, and parcels it as
 * one byte.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelCancellationRequestResponse implements Parcelable
{

    public boolean IsCancellable;

    public boolean isCancellable() {
        return IsCancellable;
    }

    public HotelCancellationRequestResponse(Parcel in) {
        // Any non-zero byte reads as true. writeToParcel only writes 1 for true and 0 for false,
        // so true becomes 1 and then true again.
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

    public static final Parcelable.Creator<HotelCancellationRequestResponse> CREATOR = new Parcelable.Creator<HotelCancellationRequestResponse>() {
        public HotelCancellationRequestResponse createFromParcel(Parcel in) {
            return new HotelCancellationRequestResponse(in);
        }

        public HotelCancellationRequestResponse[] newArray(int size) {
            return new HotelCancellationRequestResponse[size];
        }
    };
}
