/*
 * Request body that pairs a new password with an OTP, its reference and an auth id. Unlike
 * MgmChangePasswordRequest, it has no mobile number. Fields are filled through the setters, and
 * the object can be passed as a Parcelable.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MgmForgotPasswordRequest extends Request implements Parcelable{
    @Expose
    public String Otp,OtpReference,AuthId,Password;

    public MgmForgotPasswordRequest(){}


    /**
     * Reads Otp, OtpReference, AuthId and Password in the order writeToParcel uses; reordering
     * only one side would put values into the wrong fields.
     */
    public MgmForgotPasswordRequest(Parcel in) {
        Otp = in.readString();
        OtpReference = in.readString();
        AuthId = in.readString();
        Password = in.readString();
    }

    public void setAuthId(String authId) {
        AuthId = authId;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }

    public void setOtpReference(String otpReference) {
        OtpReference = otpReference;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public static final Creator<MgmForgotPasswordRequest> CREATOR = new Creator<MgmForgotPasswordRequest>() {
        @Override
        public MgmForgotPasswordRequest createFromParcel(Parcel in) {
            return new MgmForgotPasswordRequest(in);
        }

        @Override
        public MgmForgotPasswordRequest[] newArray(int size) {
            return new MgmForgotPasswordRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These four writes must line up one-to-one with the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Otp);
        dest.writeString(OtpReference);
        dest.writeString(AuthId);
        dest.writeString(Password);
    }

}
