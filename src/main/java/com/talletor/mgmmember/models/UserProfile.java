/*
 * Parcelable with no state: it writes nothing and reads nothing, so a parcelled copy comes back as
 * a fresh empty instance.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile part of an MGM sign-up answer. Nothing in the app reads its fields.
 */
public class UserProfile implements Parcelable {

    public UserProfile() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. If fields are added, both must
     * handle them in the same order.
     */
    public UserProfile(Parcel in) {
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
