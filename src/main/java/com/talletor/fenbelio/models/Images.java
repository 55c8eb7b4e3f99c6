/*
 * Holds one image's path, display order, alt text and size, all as strings, and carries the five
 * fields through an Android parcel in a fixed order: Path, DisplayOrder, Alt, Width, Height. The
 * constructor reads in that same order, and toString prints all five fields with their names.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {

    private String Path;

    /**
     * Stored as text, like Width and Height. A caller that needs numeric order or arithmetic must
     * parse it, since as strings "10" comes before "2".
     */
    private String DisplayOrder;

    private String Alt;

    private String Width;

    private String Height;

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

    /**
     * Reads by position, mirroring writeToParcel; a null string written there comes back as null.
     */
    public Images(Parcel in) {
        Path = in.readString();
        DisplayOrder = in.readString();
        Alt = in.readString();
        Width = in.readString();
        Height = in.readString();
    }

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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Path);
        dest.writeString(DisplayOrder);
        dest.writeString(Alt);
        dest.writeString(Width);
        dest.writeString(Height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<Images> getCREATOR() {
        return CREATOR;
    }

    public String getAlt() {
        return Alt;
    }

    public String getDisplayOrder() {
        return DisplayOrder;
    }

    public String getHeight() {
        return Height;
    }

    public String getPath() {
        return Path;
    }

    public String getWidth() {
        return Width;
    }

    public void setAlt(String alt) {
        Alt = alt;
    }

    public void setDisplayOrder(String displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public void setPath(String path) {
        Path = path;
    }

    public void setWidth(String width) {
        Width = width;
    }
}
