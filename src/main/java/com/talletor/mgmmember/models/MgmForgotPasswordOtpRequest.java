/*
 * Request body that holds only a user name. It is built with the empty constructor and
 * setUserName, and it is parcelled as one string.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MgmForgotPasswordOtpRequest extends Request implements Parcelable {
    @Expose
    public String UserName;

    public MgmForgotPasswordOtpRequest() {
    }


    /**
     * Reads the single string written by writeToParcel; a null UserName comes back as null after
     * the round trip.
     */
    public MgmForgotPasswordOtpRequest(Parcel in) {
        UserName = in.readString();
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * CREATOR is the static field that Android looks up to rebuild instances from a Parcel; it
     * hands the Parcel to the constructor above.
     */
    public static final Creator<MgmForgotPasswordOtpRequest> CREATOR = new Creator<MgmForgotPasswordOtpRequest>() {
        @Override
        public MgmForgotPasswordOtpRequest createFromParcel(Parcel in) {
            return new MgmForgotPasswordOtpRequest(in);
        }

        @Override
        public MgmForgotPasswordOtpRequest[] newArray(int size) {
            return new MgmForgotPasswordOtpRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserName);
    }

}
