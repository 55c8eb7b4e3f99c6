/*
 * Carries the payment id, the one-time password and five reference strings as a request, with
 * Expose marking the fields Gson serialises. It can also travel between Android components as a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so both must change together whenever a field is added, removed or moved.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ConfirmTransactionRequest extends Request implements Parcelable {

    @Expose
    public String epay_id;
    @Expose
    public String otp;
    @Expose
    public String refadd1;
    @Expose
    public String refadd2;
    @Expose
    public String refadd3;
    @Expose
    public String refadd4;
    @Expose
    public String refadd5;

    /**
     * Used by CREATOR. A null string written by writeToParcel reads back as null.
     */
    public ConfirmTransactionRequest(Parcel in) {
        epay_id = in.readString();
        otp = in.readString();
        refadd1 = in.readString();
        refadd2 = in.readString();
        refadd3 = in.readString();
        refadd4 = in.readString();
        refadd5 = in.readString();
    }

    public static final Creator<ConfirmTransactionRequest> CREATOR = new Creator<ConfirmTransactionRequest>() {
        @Override
        public ConfirmTransactionRequest createFromParcel(Parcel in) {
            return new ConfirmTransactionRequest(in);
        }

        @Override
        public ConfirmTransactionRequest[] newArray(int size) {
            return new ConfirmTransactionRequest[size];
        }
    };

    /**
     * Zero declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(epay_id);
        dest.writeString(otp);
        dest.writeString(refadd1);
        dest.writeString(refadd2);
        dest.writeString(refadd3);
        dest.writeString(refadd4);
        dest.writeString(refadd5);
    }
}
