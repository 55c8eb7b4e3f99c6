/*
 * Holds one image's path, display order, alt text, width and height, all as strings, and parcels
 * the five in that order. Only the path has a getter, and toString prints every field in quotes,
 * for example Images{Path='a.jpg', DisplayOrder='1', Alt='x', Width='10', Height='20'}.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {
    private String Path;
    /**
     * DisplayOrder, Width and Height are strings here, unlike the int DisplayOrder in Group, so
     * this class does no numeric parsing.
     */
    private String DisplayOrder;
    private String Alt;
    private String Width;
    private String Height;

    public Images(Parcel in) {
        Path = in.readString();
        DisplayOrder = in.readString();
        Alt = in.readString();
        Width = in.readString();
        Height = in.readString();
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

    public String getPath() { return Path; }

    @Override
    public String toString() {
        return "Images{" +
                "Path='" + Path + '\'' +
                ", DisplayOrder='" + DisplayOrder + '\'' +
                ", Alt='" + Alt + '\'' +
                ", Width='" + Width + '\'' +
                ", Height='" + Height + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Path);
        dest.writeString(DisplayOrder);
        dest.writeString(Alt);
        dest.writeString(Width);
        dest.writeString(Height);
    }

}
