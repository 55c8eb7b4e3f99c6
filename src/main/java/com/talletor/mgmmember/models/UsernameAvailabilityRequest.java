/*
 * Request body holding one user name for an availability check. It is built with the empty
 * constructor and setUserName, and it is parcelled as a single string.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class UsernameAvailabilityRequest extends Request implements Parcelable {
    @Expose
    public String UserName;

    public UsernameAvailabilityRequest() {
    }


    /**
     * Reads back the one string that writeToParcel writes; a null value stays null.
     */
    public UsernameAvailabilityRequest(Parcel in) {
        UserName = in.readString();
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public static final Creator<UsernameAvailabilityRequest> CREATOR = new Creator<UsernameAvailabilityRequest>() {
        @Override
        public UsernameAvailabilityRequest createFromParcel(Parcel in) {
            return new UsernameAvailabilityRequest(in);
        }

        @Override
        public UsernameAvailabilityRequest[] newArray(int size) {
            return new UsernameAvailabilityRequest[size];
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
