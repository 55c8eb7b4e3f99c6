/*
 * Result of a pin or unpin call as a message and a success flag, parcelable as a string followed
 * by one byte.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PinUnpinResponse implements Parcelable {
    public String Message;
    public boolean Status;
    public PinUnpinResponse(Parcel in) {
        Message = in.readString();
        // The boolean travels as a byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        Status = in.readByte() != 0;
    }

    public static final Creator<PinUnpinResponse> CREATOR = new Creator<PinUnpinResponse>() {
        @Override
        public PinUnpinResponse createFromParcel(Parcel in) {
            return new PinUnpinResponse(in);
        }

        @Override
        public PinUnpinResponse[] newArray(int size) {
            return new PinUnpinResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeByte((byte) (Status ? 1 : 0));
    }
}
