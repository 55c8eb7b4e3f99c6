/*
 * Pairs a cancellation reason text with its code and moves them through a Parcel; the only
 * declared constructor reads from a Parcel.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CancellationReason implements Parcelable {
    public String Reason;
    public String ReasonCode;

    /**
     * Reads the reason and then its code, the order writeToParcel writes them; writeString and
     * readString keep nulls as null.
     */
    public CancellationReason(Parcel in) {
        this.Reason = in.readString();
        this.ReasonCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Reason);
        dest.writeString(this.ReasonCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CancellationReason> CREATOR = new Parcelable.Creator<CancellationReason>() {
        public CancellationReason createFromParcel(Parcel in) {
            return new CancellationReason(in);
        }

        public CancellationReason[] newArray(int size) {
            return new CancellationReason[size];
        }
    };

    public String getReason() {
        return Reason;
    }

    public String getReasonCode() {
        return ReasonCode;
    }

}
