/*
 * Holds one banner image's id, path, size, alt text, display order, creation time and type, and
 * carries it across Android Parcels; only the path has an accessor. The Parcel constructor and
 * writeToParcel must keep the same field order and types, because Parcel values are read back by
 * position, not by name.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerImageModel implements Parcelable {

    private String Id, Path, Width, Height, Alt, CreatedOn, ImageType;
    private int DisplayOrder;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with DisplayOrder as the
     * one int between Alt and CreatedOn; reordering either side shifts every later value.
     */
    public BannerImageModel(Parcel in) {
        Id = in.readString();
        Path = in.readString();
        Width = in.readString();
        Height = in.readString();
        Alt = in.readString();
        DisplayOrder = in.readInt();
        CreatedOn = in.readString();
        ImageType = in.readString();
    }

    public static final Creator<BannerImageModel> CREATOR = new Creator<BannerImageModel>() {
        @Override
        public BannerImageModel createFromParcel(Parcel in) {
            return new BannerImageModel(in);
        }

        @Override
        public BannerImageModel[] newArray(int size) {
            return new BannerImageModel[size];
        }
    };

    public String getPath() {
        return Path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Path);
        dest.writeString(Width);
        dest.writeString(Height);
        dest.writeString(Alt);
        dest.writeInt(DisplayOrder);
        dest.writeString(CreatedOn);
        dest.writeString(ImageType);
    }
}
