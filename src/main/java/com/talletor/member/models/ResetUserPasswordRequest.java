/*
 * Gathers the values for a password reset call: the customer id, the new password and its
 * confirmation, a one-time password with its reference and status, and the request source. The
 * fields are public, settable and marked for Gson with @Expose. Parcelable support copies all
 * seven strings in one fixed order. Unlike the other request models here, it passes itself as the
 * type argument of Request.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ResetUserPasswordRequest extends Request<ResetUserPasswordRequest> implements Parcelable {

    public ResetUserPasswordRequest() {

    }


    @Expose
   public String confirmPassword;
    @Expose
    public String newPassword;
    @Expose
    public String otp;
    @Expose
    public String otpReference;
    @Expose
    public String requestSource;
    @Expose
    public String uniqueCustomerId;
    @Expose
    public String oStatus;


    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    /**
     * Stores the value only; nothing in this class compares it with newPassword.
     */
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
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


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is uniqueCustomerId, newPassword, confirmPassword, requestSource, otp,
     * otpReference, oStatus. It differs from the declaration order and must match the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uniqueCustomerId);
        parcel.writeString(newPassword);
        parcel.writeString(confirmPassword);
        parcel.writeString(requestSource);
        parcel.writeString(otp);
        parcel.writeString(otpReference);
        parcel.writeString(oStatus);
    }

    public static final Parcelable.Creator<ResetUserPasswordRequest> CREATOR = new Parcelable.Creator<ResetUserPasswordRequest>() {
        @Override
        public ResetUserPasswordRequest createFromParcel(Parcel parcel) {
            return new ResetUserPasswordRequest(parcel);
        }

        @Override
        public ResetUserPasswordRequest[] newArray(int size) {
            return new ResetUserPasswordRequest[size];
        }
    };

    /**
     * Reads the seven strings by position, in the order writeToParcel uses.
     */
    public ResetUserPasswordRequest(Parcel parcel) {
        uniqueCustomerId = parcel.readString();
        newPassword = parcel.readString();
        confirmPassword = parcel.readString();
        requestSource = parcel.readString();
        otp = parcel.readString();
        otpReference = parcel.readString();
        oStatus = parcel.readString();
    }


}
