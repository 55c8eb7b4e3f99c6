/*
 * Carries the reply to a forgot-login request: the customer's id, name, contact data, OTP
 * reference and status, each marked with @Expose for Gson. Callers read the type, id, OTP
 * reference and status through getters, and can replace the type and OTP reference afterwards. The
 * whole object can be passed between components as a Parcel of eight strings.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class LoginForgetResponseModel implements Parcelable {

    @Expose
    private String type;
    @Expose
    private String uniqueCustomerId;
    @Expose
    private String lastName;
    @Expose
    private String email;
    @Expose
    private String otpReference;
    @Expose
    private String oStatus;
    @Expose
    private String firstName;
    @Expose
    private String mobile;

    /**
     * The read order here must match writeToParcel exactly. Because all eight values are strings,
     * a mismatch would not fail but would shift values, for example putting email into lastName.
     */
    public LoginForgetResponseModel(Parcel in) {
        type = in.readString();
        uniqueCustomerId = in.readString();
        lastName = in.readString();
        email = in.readString();
        otpReference = in.readString();
        oStatus = in.readString();
        firstName = in.readString();
        mobile = in.readString();
    }

    public static final Creator<LoginForgetResponseModel> CREATOR = new Creator<LoginForgetResponseModel>() {
        @Override
        public LoginForgetResponseModel createFromParcel(Parcel in) {
            return new LoginForgetResponseModel(in);
        }

        @Override
        public LoginForgetResponseModel[] newArray(int size) {
            return new LoginForgetResponseModel[size];
        }
    };

    public String getOtpReference() {
        return otpReference;
    }

    public String getType() {
        return type;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public String getoStatus() {
        return oStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(uniqueCustomerId);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(otpReference);
        dest.writeString(oStatus);
        dest.writeString(firstName);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changes the OTP reference in place, so a later writeToParcel carries the new value rather
     * than the one first received.
     */
    public void setOtpReference(String otpReference) {
        this.otpReference = otpReference;
    }

    public void setType(String type) {
        this.type = type;
    }
}
