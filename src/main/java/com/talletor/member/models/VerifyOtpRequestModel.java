/*
 * Holds the values for a one-time-password check: the customer id, the code, its reference and
 * status, and a mobile number. The private fields are marked for Gson with @Expose and filled
 * through setters. Parcelable support copies all five strings in declaration order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class VerifyOtpRequestModel extends Request implements Parcelable {

    public VerifyOtpRequestModel() {

    }

    @Expose
    private String uniqueCustomerId;
    @Expose
    private String otp;
    @Expose
    private String otpReference;
    @Expose
    private String oStatus;
    @Expose
    private String mobile;

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpReference(String otpReference) {
        this.otpReference = otpReference;
    }

    public void setoStatus(String oStatus) {
        this.oStatus = oStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order uniqueCustomerId, otp, otpReference, oStatus, mobile is the parcel format shared
     * with the Parcel constructor; changing one side alone puts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uniqueCustomerId);
        parcel.writeString(otp);
        parcel.writeString(otpReference);
        parcel.writeString(oStatus);
        parcel.writeString(mobile);
    }

    public static final Parcelable.Creator<VerifyOtpRequestModel> CREATOR = new Parcelable.Creator<VerifyOtpRequestModel>() {
        @Override
        public VerifyOtpRequestModel createFromParcel(Parcel parcel) {
            return new VerifyOtpRequestModel(parcel);
        }

        @Override
        public VerifyOtpRequestModel[] newArray(int size) {
            return new VerifyOtpRequestModel[size];
        }
    };

    /**
     * Reads the strings back by position; a null written by writeString comes back as null.
     */
    public VerifyOtpRequestModel(Parcel parcel) {
        uniqueCustomerId = parcel.readString();
        otp = parcel.readString();
        otpReference = parcel.readString();
        oStatus = parcel.readString();
        mobile = parcel.readString();
    }
}
