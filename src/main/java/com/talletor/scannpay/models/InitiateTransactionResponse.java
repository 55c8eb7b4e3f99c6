/*
 * Typed form of the payment-start answer: the id and load as strings, the point-only flag as a
 * boolean and the points amount as a double. It is passed between components as a Parcel.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InitiateTransactionResponse implements Parcelable {

    public String epay_id;
    public String epay_load;
    public boolean is_point_only;
    public double pay_by_points;

    public InitiateTransactionResponse(Parcel in) {
        epay_id = in.readString();
        epay_load = in.readString();
        // The flag travels as a single byte: writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        is_point_only = in.readByte() != 0;
        pay_by_points = in.readDouble();
    }

    public static final Creator<InitiateTransactionResponse> CREATOR = new Creator<InitiateTransactionResponse>() {
        @Override
        public InitiateTransactionResponse createFromParcel(Parcel in) {
            return new InitiateTransactionResponse(in);
        }

        @Override
        public InitiateTransactionResponse[] newArray(int size) {
            return new InitiateTransactionResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(epay_id);
        dest.writeString(epay_load);
        dest.writeByte((byte) (is_point_only ? 1 : 0));
        // The double comes last, and the constructor reads it last with readDouble.
        dest.writeDouble(pay_by_points);
    }
}
