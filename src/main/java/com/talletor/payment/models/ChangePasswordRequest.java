/*
 * Request object that gathers old, new and confirm passwords plus a customer id through its
 * setters. It is marked @Expose for Gson and is Parcelable. Values are stored as given, with no
 * comparison or emptiness check in this class.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ChangePasswordRequest extends Request implements Parcelable{

    @Expose public String OldPassword;
    @Expose public String NewPassword;
    @Expose public String ConfirmPassword;
    /**
     * Unlike its siblings, this name is lower camel case. Default Gson naming uses the field name
     * as the JSON key, so renaming the field changes the key.
     */
    @Expose public String uniqueCustomerId;

    public ChangePasswordRequest() {

    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OldPassword);
        dest.writeString(this.NewPassword);
        dest.writeString(this.ConfirmPassword);
        dest.writeString(this.uniqueCustomerId);
    }

    public ChangePasswordRequest(Parcel in) {
        this.OldPassword = in.readString();
        this.NewPassword = in.readString();
        this.ConfirmPassword = in.readString();
        this.uniqueCustomerId = in.readString();
    }

    public static final Creator<ChangePasswordRequest> CREATOR = new Creator<ChangePasswordRequest>() {
        @Override
        public ChangePasswordRequest createFromParcel(Parcel source) {
            return new ChangePasswordRequest(source);
        }

        @Override
        public ChangePasswordRequest[] newArray(int size) {
            return new ChangePasswordRequest[size];
        }
    };
}
