/*
 * Holds the reply to a wrapped API call, with a status code and a content body, both kept as
 * strings. It is marked for Gson through @Expose and can be passed between Android components as a
 * Parcel. writeToParcel and the Parcel constructor handle the two fields in the same order.
 */
package com.talletor.partners.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class WrapResponse implements Parcelable {
    @Expose
    public String HttpStatusCode,
            Content;

    /**
     * Reads HttpStatusCode before Content to match writeToParcel.
     */
    public WrapResponse(Parcel in) {
        HttpStatusCode = in.readString();
        Content = in.readString();
    }

    public static final Creator<WrapResponse> CREATOR = new Creator<WrapResponse>() {
        @Override
        public WrapResponse createFromParcel(Parcel in) {
            return new WrapResponse(in);
        }

        @Override
        public WrapResponse[] newArray(int size) {
            return new WrapResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HttpStatusCode);
        dest.writeString(Content);
    }

    /**
     * Returns the raw body string, which may be null if none was set or parceled.
     */
    public String getContent() {
        return Content;
    }
}
