/*
 * Request body carrying only a username, built with the no-argument constructor and filled through
 * setUsername. It also implements Parcelable, writing and reading the single username string so
 * the request can travel in a Bundle or Intent.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class VerifyUserNameRequestModel extends Request implements Parcelable {

    @Expose
    public String username;

    public VerifyUserNameRequestModel() {
    }

    public VerifyUserNameRequestModel(Parcel in) {
        username = in.readString();
    }

    public static final Creator<VerifyUserNameRequestModel> CREATOR = new Creator<VerifyUserNameRequestModel>() {
        @Override
        public VerifyUserNameRequestModel createFromParcel(Parcel in) {
            return new VerifyUserNameRequestModel(in);
        }

        @Override
        public VerifyUserNameRequestModel[] newArray(int size) {
            return new VerifyUserNameRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The username is the only value written, and the Parcel constructor reads back just that
        // one string.
        parcel.writeString(username);
    }
}
