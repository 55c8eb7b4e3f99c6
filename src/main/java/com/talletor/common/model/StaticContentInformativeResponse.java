/*
 * Wraps one description string and moves it through a Parcel. The Parcel constructor and
 * writeToParcel handle only that field, so a null description is written and read back as null.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StaticContentInformativeResponse implements Parcelable {

    public String description;

    public StaticContentInformativeResponse(Parcel in) {
        description = in.readString();
    }

    public static final Creator<StaticContentInformativeResponse> CREATOR = new Creator<StaticContentInformativeResponse>() {
        @Override
        public StaticContentInformativeResponse createFromParcel(Parcel in) {
            return new StaticContentInformativeResponse(in);
        }

        @Override
        public StaticContentInformativeResponse[] newArray(int size) {
            return new StaticContentInformativeResponse[size];
        }
    };

    public String getDescription() {
        return description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
    }
}
