/*
 * Holds the result of an availability check: a user-available flag, a password-reset flag and a
 * user id. It is built only from a Parcel, with the two flags stored as bytes ahead of the id.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UsernameAvailabilityResponse implements Parcelable {

    /**
     * This field shares its name with the isUserAvailable() getter; Java allows this because
     * fields and methods live in separate namespaces.
     */
    public boolean isUserAvailable;
    public boolean IsPasswordReset;
    public String userId;


    /**
     * Reads two bytes and then a string, the layout writeToParcel produces; a byte of 1 gives true
     * and 0 gives false.
     */
    public UsernameAvailabilityResponse(Parcel in) {
        isUserAvailable = in.readByte() != 0;
        IsPasswordReset = in.readByte() != 0;
        userId = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public boolean isPasswordReset() {
        return IsPasswordReset;
    }

    public boolean isUserAvailable() {
        return isUserAvailable;
    }

    public static final Creator<UsernameAvailabilityResponse> CREATOR = new Creator<UsernameAvailabilityResponse>() {
        @Override
        public UsernameAvailabilityResponse createFromParcel(Parcel in) {
            return new UsernameAvailabilityResponse(in);
        }

        @Override
        public UsernameAvailabilityResponse[] newArray(int size) {
            return new UsernameAvailabilityResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isUserAvailable ? 1 : 0));
        dest.writeByte((byte) (IsPasswordReset ? 1 : 0));
        dest.writeString(userId);
    }
}
