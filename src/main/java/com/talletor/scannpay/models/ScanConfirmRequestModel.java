/*
 * Request for confirming a payment with the entered OTP and the payment id. Both are set through
 * setters and marked with Expose for Gson. The Parcel form writes epay_id before otp, the reverse
 * of the declaration order, and the Parcel constructor follows the write order.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ScanConfirmRequestModel extends Request implements Parcelable {
    @Expose
    private String otp;
    @Expose
    private String epay_id;

    public ScanConfirmRequestModel() {}

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setEpay_id(String epay_id) {
        this.epay_id = epay_id;
    }

    public static final Creator<ScanConfirmRequestModel> CREATOR = new Creator<ScanConfirmRequestModel>() {
        @Override
        public ScanConfirmRequestModel createFromParcel(Parcel in) {
            return new ScanConfirmRequestModel(in);
        }

        @Override
        public ScanConfirmRequestModel[] newArray(int size) {
            return new ScanConfirmRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(epay_id);
        dest.writeString(otp);

    }


    /**
     * epay_id must stay first to match writeToParcel. Both fields are strings, so a mismatch would
     * swap them without any error.
     */
    public ScanConfirmRequestModel(Parcel in) {
        epay_id = in.readString();
        otp = in.readString();
    }


}
