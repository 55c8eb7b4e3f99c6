/*
 * Holds one image entry: a category plus thumbnail and wide-angle image URLs, with getters,
 * setters and a Parcel round trip.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {

    public String Category;
    public String ThumbnailImageURL;
    public String WideAngleImageURL;

    public String getCategory() {
        return Category;
    }

    public String getThumbnailImageURL() {
        return ThumbnailImageURL;
    }

    public String getWideAngleImageURL() {
        return WideAngleImageURL;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setThumbnailImageURL(String thumbnailImageURL) {
        ThumbnailImageURL = thumbnailImageURL;
    }

    public void setWideAngleImageURL(String wideAngleImageURL) {
        WideAngleImageURL = wideAngleImageURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel order is wide-angle URL, thumbnail URL, then category, the reverse of the
        // field declarations. The constructor reads in this same order, and because all three are
        // strings a mismatch would not fail but would put each value in the wrong field.
        parcel.writeString(WideAngleImageURL);
        parcel.writeString(ThumbnailImageURL);
        parcel.writeString(Category);
    }

    public Images(Parcel parcel) {
        WideAngleImageURL = parcel.readString();
        ThumbnailImageURL = parcel.readString();
        Category = parcel.readString();
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
        }
    };
}
