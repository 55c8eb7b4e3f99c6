/*
 * Holds the two identifiers sent to cancel an order. Both are marked @Expose for Gson, and the
 * object can travel between Android components as a Parcelable. The Parcel constructor must read
 * the fields in exactly the order that writeToParcel writes them.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CancelOrderRequest extends Request implements Parcelable {

    @Expose public String RequestId;
    @Expose public String CancellationRequestId;

    public CancelOrderRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CancellationRequestId);
        dest.writeString(this.RequestId);
    }

    public CancelOrderRequest(Parcel in) {
        this.CancellationRequestId = in.readString();
        this.RequestId = in.readString();
    }

    public static final Parcelable.Creator<CancelOrderRequest> CREATOR = new Parcelable.Creator<CancelOrderRequest>() {
        @Override
        public CancelOrderRequest createFromParcel(Parcel source) {
            return new CancelOrderRequest(source);
        }

        @Override
        public CancelOrderRequest[] newArray(int size) {
            return new CancelOrderRequest[size];
        }
    };

    public void setCancellationRequestId(String cancellationRequestId) {
        CancellationRequestId = cancellationRequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
