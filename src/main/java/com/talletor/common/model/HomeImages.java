/*
 * Describes one image record (id, path, width, height, alt text, display order, creation value and
 * type) and parcels it field by field. Only type, path and width have getters. The other values
 * survive a Parcel round trip but cannot be read from outside.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeImages implements Parcelable {
    private String Id;
    private String Path;
    private long Width;
    private long Height;
    private String Alt;
    private String DisplayOrder;
    private String CreatedOn;
    private String ImageType;

    /**
     * Two longs sit between the Path and Alt strings. This read order must equal the write order
     * below, or Alt and every later string would be read from the wrong bytes.
     */
    public HomeImages(Parcel in) {
        Id = in.readString();
        Path = in.readString();
        Width = in.readLong();
        Height = in.readLong();
        Alt = in.readString();
        DisplayOrder = in.readString();
        CreatedOn = in.readString();
        ImageType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Path);
        dest.writeLong(Width);
        dest.writeLong(Height);
        dest.writeString(Alt);
        dest.writeString(DisplayOrder);
        dest.writeString(CreatedOn);
        dest.writeString(ImageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeImages> CREATOR = new Creator<HomeImages>() {
        @Override
        public HomeImages createFromParcel(Parcel in) {
            return new HomeImages(in);
        }

        @Override
        public HomeImages[] newArray(int size) {
            return new HomeImages[size];
        }
    };

    public String getImageType() {
        return ImageType;
    }

    public String getPath() {
        return Path;
    }

    public long getWidth() {
        return Width;
    }
}
