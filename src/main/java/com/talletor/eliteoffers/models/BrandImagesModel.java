/*
 * Carries one brand image's id, path, alt text, creation time, display order and numeric width and
 * height in public fields, with a Parcelable round trip; getPath is the only accessor.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BrandImagesModel implements Parcelable {

    public String Id, Path, Alt, CreatedOn;
    public int DisplayOrder;
    public double Width, Height;

    /**
     * Reads four strings, then one int and two doubles, matching the order in writeToParcel.
     * Unlike BannerImageModel, Width and Height travel as doubles, so the two Parcel layouts are
     * not interchangeable.
     */
    public BrandImagesModel(Parcel in) {
        Id = in.readString();
        Path = in.readString();
        Alt = in.readString();
        CreatedOn = in.readString();
        DisplayOrder = in.readInt();
        Width = in.readDouble();
        Height = in.readDouble();
    }

    public static final Creator<BrandImagesModel> CREATOR = new Creator<BrandImagesModel>() {
        @Override
        public BrandImagesModel createFromParcel(Parcel in) {
            return new BrandImagesModel(in);
        }

        @Override
        public BrandImagesModel[] newArray(int size) {
            return new BrandImagesModel[size];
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
        dest.writeString(Alt);
        dest.writeString(CreatedOn);
        dest.writeInt(DisplayOrder);
        dest.writeDouble(Width);
        dest.writeDouble(Height);
    }
}
