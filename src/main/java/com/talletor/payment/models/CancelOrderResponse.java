/*
 * Carries the single status name returned by an order cancellation and makes it Parcelable so it
 * can be passed in a Bundle or Intent.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelOrderResponse implements Parcelable {

    public String StatusMasterName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StatusMasterName);
    }

    /**
     * This is the only constructor. It reads back the one string that writeToParcel writes, which
     * may be null.
     */
    public CancelOrderResponse(Parcel in) {
        this.StatusMasterName = in.readString();
    }

    public static final Parcelable.Creator<CancelOrderResponse> CREATOR = new Parcelable.Creator<CancelOrderResponse>() {
        @Override
        public CancelOrderResponse createFromParcel(Parcel source) {
            return new CancelOrderResponse(source);
        }

        @Override
        public CancelOrderResponse[] newArray(int size) {
            return new CancelOrderResponse[size];
        }
    };
}
