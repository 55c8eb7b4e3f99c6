/*
 * Response holder for an HTTP status code and content, both kept as Strings and passed around as a
 * Parcelable; getContent returns the content text.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BinResponseModel implements Parcelable {

    public static final Creator<BinResponseModel> CREATOR = new Creator<BinResponseModel>() {
        @Override
        public BinResponseModel createFromParcel(Parcel in) {
            return new BinResponseModel(in);
        }

        @Override
        public BinResponseModel[] newArray(int size) {
            return new BinResponseModel[size];
        }
    };
    /**
     * The code is text, for example "200", not an int.
     */
    @Expose
    public String HttpStatusCode;
    @Expose
    public String Content;

    /**
     * The only constructor reads from a Parcel, status first and then content, matching
     * writeToParcel.
     */
    public BinResponseModel(Parcel in) {
        HttpStatusCode = in.readString();
        Content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HttpStatusCode);
        dest.writeString(Content);
    }

    public String getContent() {
        return Content;
    }
}
