/*
 * Holds the access token, refresh token and expiry parsed from the JSON keys of the same names,
 * and parcels them in that order so CREATOR can rebuild them through the Parcel constructor.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse implements Parcelable {

    @Expose
    @SerializedName("accessToken")
    public String accessToken;

    @Expose
    @SerializedName("refreshToken")
    public String refreshToken;

    /**
     * Read and written with readLong and writeLong; the class offers no getter for it, so callers
     * read the public field.
     */
    @Expose
    @SerializedName("expiry")
    public long expiry;

    /**
     * Reads must follow the order writeToParcel uses exactly: two strings, then a long.
     */
    public TokenResponse(Parcel in) {
        accessToken = in.readString();
        refreshToken = in.readString();
        expiry = in.readLong();
    }

    public static final Creator<TokenResponse> CREATOR = new Creator<TokenResponse>() {
        @Override
        public TokenResponse createFromParcel(Parcel in) {
            return new TokenResponse(in);
        }

        @Override
        public TokenResponse[] newArray(int size) {
            return new TokenResponse[size];
        }
    };

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(accessToken);
        parcel.writeString(refreshToken);
        parcel.writeLong(expiry);
    }
}
