/*
 * Login request body carrying a login value, a password, an auth id, an identification method, a
 * mobile number, an email and an estore flag. Callers fill it through the setters after using the
 * empty constructor. The exposed fields make up the serialized body, and the same seven fields
 * round-trip through a Parcel.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MgmLoginRequest extends Request implements Parcelable {

    @Expose
    public String value, Password, AuthId, CustomerIdentificationMethod,mobile,email;

    /**
     * This is a primitive boolean, so it stays false when setEstoreFlag is never called.
     */
    @Expose
    public boolean estoreFlag;

    public MgmLoginRequest(){}


    public MgmLoginRequest(Parcel in) {
        value = in.readString();
        Password = in.readString();
        AuthId = in.readString();
        CustomerIdentificationMethod = in.readString();
        mobile = in.readString();
        email = in.readString();
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        estoreFlag = in.readByte() != 0;
    }

    public void setAuthId(String authId) {
        AuthId = authId;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        CustomerIdentificationMethod = customerIdentificationMethod;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEstoreFlag(boolean estoreFlag) {
        this.estoreFlag = estoreFlag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings are written first and the flag byte last, the same sequence the Parcel
        // constructor reads.
        dest.writeString(value);
        dest.writeString(Password);
        dest.writeString(AuthId);
        dest.writeString(CustomerIdentificationMethod);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeByte((byte) (estoreFlag ? 1 : 0));
    }

    public static final Creator<MgmLoginRequest> CREATOR = new Creator<MgmLoginRequest>() {
        @Override
        public MgmLoginRequest createFromParcel(Parcel in) {
            return new MgmLoginRequest(in);
        }

        @Override
        public MgmLoginRequest[] newArray(int size) {
            return new MgmLoginRequest[size];
        }
    };
}
