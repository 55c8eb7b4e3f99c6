/*
 * Request body for changing a password that holds the OTP, its reference, an auth id, the new
 * password and a mobile number. A caller builds it with the empty constructor and the setters, and
 * it can cross component boundaries as a Parcelable. All five strings share one @Expose
 * annotation, because an annotation on a declaration applies to every variable in it.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MgmChangePasswordRequest extends Request implements Parcelable {

    @Expose
    public String Otp,OtpReference,AuthId,Password,Mobile;

    public MgmChangePasswordRequest(){}


    /**
     * The order here is Otp, OtpReference, AuthId, Password, Mobile, and it must stay identical to
     * writeToParcel. A new field must be appended at the same position in both methods, or every
     * later value shifts into the wrong field.
     */
    public MgmChangePasswordRequest(Parcel in) {
        Otp = in.readString();
        OtpReference = in.readString();
        AuthId = in.readString();
        Password = in.readString();
        Mobile = in.readString();
    }

    public void setAuthId(String authId) {
        AuthId = authId;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Otp);
        dest.writeString(OtpReference);
        dest.writeString(AuthId);
        dest.writeString(Password);
        dest.writeString(Mobile);
    }

    public static final Creator<MgmChangePasswordRequest> CREATOR = new Creator<MgmChangePasswordRequest>() {
        @Override
        public MgmChangePasswordRequest createFromParcel(Parcel in) {
            return new MgmChangePasswordRequest(in);
        }

        @Override
        public MgmChangePasswordRequest[] newArray(int size) {
            return new MgmChangePasswordRequest[size];
        }
    };
}
