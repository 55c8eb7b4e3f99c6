/*
 * Holds the OTP reference and user id returned for an OTP step, and can be rebuilt from or written
 * to a Parcel. OnMgmOtpSuccess hands this object to its listener together with the entered OTP.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MgmOtpResponse implements Parcelable {

    public String OtpReference;
    public String UserId;

    /**
     * Reads OtpReference before UserId, which is the order writeToParcel uses.
     */
    public MgmOtpResponse(Parcel in) {
        OtpReference = in.readString();
        UserId = in.readString();
    }

    public static final Creator<MgmOtpResponse> CREATOR = new Creator<MgmOtpResponse>() {
        @Override
        public MgmOtpResponse createFromParcel(Parcel in) {
            return new MgmOtpResponse(in);
        }

        @Override
        public MgmOtpResponse[] newArray(int size) {
            return new MgmOtpResponse[size];
        }
    };

    public String getOtpReference() {
        return OtpReference;
    }

    public String getUserId() {
        return UserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OtpReference);
        dest.writeString(UserId);
    }
}
