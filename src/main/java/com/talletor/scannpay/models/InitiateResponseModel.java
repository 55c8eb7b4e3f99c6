/*
 * Holds the answer to starting a payment: a payment id, a load value, a point-only flag and a
 * points amount, all kept as strings. It can be passed through a Parcel. Only the payment id has a
 * getter, and the only constructor reads from a Parcel.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class InitiateResponseModel implements Parcelable {

    /**
     * Returns the payment id. OtpRequestModel and ScanConfirmRequestModel each have an epay_id
     * string field of the same name.
     */
    public String getEpay_id() {
        return epay_id;
    }

    private String epay_id;
    private String epay_load;
    private String is_point_only;
    private String pay_by_points;

    public static final Creator<InitiateResponseModel> CREATOR = new Creator<InitiateResponseModel>() {
        @Override
        public InitiateResponseModel createFromParcel(Parcel in) {
            return new InitiateResponseModel(in);
        }

        @Override
        public InitiateResponseModel[] newArray(int size) {
            return new InitiateResponseModel[size];
        }
    };

    /**
     * Reads the four strings in the same order writeToParcel writes them.
     */
    public InitiateResponseModel(Parcel in) {
        epay_id = in.readString();
        epay_load = in.readString();
        is_point_only = in.readString();
        pay_by_points = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(epay_id);
        dest.writeString(epay_load);
        dest.writeString(is_point_only);
        dest.writeString(pay_by_points);
    }
}
