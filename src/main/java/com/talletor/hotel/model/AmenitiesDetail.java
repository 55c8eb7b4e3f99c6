/*
 * One amenity entry: a category, the amenity text and an int view type, made Parcelable for
 * passing between components. The view type is stored as given, and nothing here limits its
 * values.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AmenitiesDetail implements Parcelable
{
    private String amenityCategory;
    private String amenity;
    private int amenityViewType;

    public String getAmenity() {
        return amenity;
    }

    public String getAmenityCategory() {
        return amenityCategory;
    }

    public int getAmenityViewType() {
        return amenityViewType;
    }

    public static final Parcelable.Creator<AmenitiesDetail> CREATOR = new Parcelable.Creator<AmenitiesDetail>() {
        @Override
        public AmenitiesDetail createFromParcel(Parcel source) {
            return new AmenitiesDetail(source);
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

    /**
     * Writes category, amenity, then view type, and the Parcel constructor reads in that order.
     * The public constructor takes the view type first, so its argument order differs from the
     * parcel order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amenityCategory);
        dest.writeString(this.amenity);
        dest.writeInt(this.amenityViewType);
    }

    public AmenitiesDetail(int amenityViewType, String amenityCategory, String amenity) {
        this.amenityViewType = amenityViewType;
        this.amenityCategory = amenityCategory;
        this.amenity = amenity;
    }

    private AmenitiesDetail(Parcel source) {
        this.amenityCategory = source.readString();
        this.amenity = source.readString();
        this.amenityViewType = source.readInt();
    }
}
