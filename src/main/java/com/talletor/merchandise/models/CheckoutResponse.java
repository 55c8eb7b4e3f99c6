/*
 * Wraps the single request id of a checkout reply and parcels it as one string. The only declared
 * constructor reads a Parcel, and getRequestId returns the field as stored, which may be null.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckoutResponse implements Parcelable {

    public String RequestId;

    public CheckoutResponse(Parcel in) {
        RequestId = in.readString();
    }

    public static final Creator<CheckoutResponse> CREATOR = new Creator<CheckoutResponse>() {
        @Override
        public CheckoutResponse createFromParcel(Parcel in) {
            return new CheckoutResponse(in);
        }

        @Override
        public CheckoutResponse[] newArray(int size) {
            return new CheckoutResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getRequestId() {
        return RequestId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the one string the Parcel constructor reads, so any new field must be written
        // and read at the same position.
        dest.writeString(RequestId);
    }
}
