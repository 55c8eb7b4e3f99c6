/*
 * Request body that carries a Type and a UserId. Callers fill it through the setters after using
 * the no-argument constructor, and it can also be passed as a Parcelable. The @Expose marks let
 * Gson include these fields when it is set to serialize only exposed fields.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ChangePasswordOtpRequest extends Request implements Parcelable {
    @Expose
    public String Type;
    @Expose
    public String UserId;

    public ChangePasswordOtpRequest() {
    }


    /**
     * Reads Type and then UserId, matching writeToParcel; a null string written there comes back
     * as null.
     */
    public ChangePasswordOtpRequest(Parcel in) {
        Type = in.readString();
        UserId = in.readString();
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(UserId);
    }

    public static final Creator<ChangePasswordOtpRequest> CREATOR = new Creator<ChangePasswordOtpRequest>() {
        @Override
        public ChangePasswordOtpRequest createFromParcel(Parcel in) {
            return new ChangePasswordOtpRequest(in);
        }

        @Override
        public ChangePasswordOtpRequest[] newArray(int size) {
            return new ChangePasswordOtpRequest[size];
        }
    };
}
