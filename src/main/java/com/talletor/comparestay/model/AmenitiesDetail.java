/*
 * Holds a view-type int, an amenity category and an amenity string, made Parcelable so it can
 * travel between components. Its fields are set only by the public constructor or the private
 * parcel constructor, since there are no setters.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AmenitiesDetail implements Parcelable {

    private int amenityViewType;
    private String amenityCategory;
    private String amenity;

    public AmenitiesDetail(int amenityViewType, String amenityCategory, String amenity) {
        this.amenityViewType = amenityViewType;
        this.amenityCategory = amenityCategory;
        this.amenity = amenity;
    }

    public String getAmenity() {
        return amenity;
    }

    public String getAmenityCategory() {
        return amenityCategory;
    }

    public int getAmenityViewType() {
        return amenityViewType;
    }

    public static final Creator<AmenitiesDetail> CREATOR = new Creator<AmenitiesDetail>() {
        @Override
        public AmenitiesDetail createFromParcel(Parcel in) {
            return new AmenitiesDetail(in);
        }

        @Override
        public AmenitiesDetail[] newArray(int size) {
            return new AmenitiesDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amenityCategory);
        dest.writeString(amenity);
        dest.writeInt(amenityViewType);
    }

    private AmenitiesDetail(Parcel in) {
        amenityCategory = in.readString();
        amenity = in.readString();
        amenityViewType = in.readInt();
    }
}
