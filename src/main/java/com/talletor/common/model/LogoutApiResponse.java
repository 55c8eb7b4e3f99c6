/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip only yields a fresh object.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LogoutApiResponse implements Parcelable {

    /**
     * This is the only constructor, so any code creating an instance must pass a Parcel.
     */
    public LogoutApiResponse(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogoutApiResponse> CREATOR = new Creator<LogoutApiResponse>() {
        @Override
        public LogoutApiResponse createFromParcel(Parcel in) {
            return new LogoutApiResponse(in);
        }

        @Override
        public LogoutApiResponse[] newArray(int size) {
            return new LogoutApiResponse[size];
        }
    };
}
