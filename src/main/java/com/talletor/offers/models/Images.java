/*
 * Describes one image by path, type and width, and flattens these to a Parcel so that
 * EliteOfferDetails can carry a typed list of images.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Images implements Parcelable {
    public String Path;
    public String ImageType;
    /**
     * Held as a long, so it is written with writeLong and read with readLong. Changing the type to
     * int would mean changing both calls together.
     */
    public long Width;


    public Images(Parcel in) {
        Path = in.readString();
        ImageType = in.readString();
        Width = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Path);
        dest.writeString(ImageType);
        dest.writeLong(Width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * EliteOfferDetails uses this through createTypedArrayList to rebuild each element of its
     * image list.
     */
    public static final Parcelable.Creator<Images> CREATOR = new Parcelable.Creator<Images>() {
        @Override
        public Images createFromParcel(Parcel in) {
            return new Images(in);
        }

        @Override
        public Images[] newArray(int size) {
            return new Images[size];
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
