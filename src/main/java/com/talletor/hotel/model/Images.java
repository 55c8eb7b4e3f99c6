/*
 * Holds the links for one picture, a wide-angle URL and a thumbnail URL, plus a category, and
 * parcels them as three strings.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable
{
    public String WideAngleImageURL;
    public String ThumbnailImageURL;
    public String Category;

    /**
     * Reads the wide-angle URL, then the thumbnail URL, then the category. This must match the
     * write order in writeToParcel.
     */
    public Images(Parcel in) {
        WideAngleImageURL = in.readString();
        ThumbnailImageURL = in.readString();
        Category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(WideAngleImageURL);
        dest.writeString(ThumbnailImageURL);
        dest.writeString(Category);
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        public Images[] newArray(int size) {
            return new Images[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getWideAngleImageURL() {
        return WideAngleImageURL;
    }


}
