/*
 * Request holding only the payment id for an OTP step. The id is set through setEpay_id after the
 * no-argument constructor, marked with Expose for Gson, and copied through a Parcel as a single
 * string.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class OtpRequestModel extends Request implements Parcelable {

    @Expose
    private String epay_id;

    public OtpRequestModel() {}

    public void setEpay_id(String epay_id) {
        this.epay_id = epay_id;
    }

    public static final Creator<OtpRequestModel> CREATOR = new Creator<OtpRequestModel>() {
        @Override
        public OtpRequestModel createFromParcel(Parcel in) {
            return new OtpRequestModel(in);
        }

        @Override
        public OtpRequestModel[] newArray(int size) {
            return new OtpRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(epay_id);
    }


    /**
     * Reads the single string written by writeToParcel; a null id comes back as null.
     */
    public OtpRequestModel(Parcel in) {
        epay_id = in.readString();
    }


}
