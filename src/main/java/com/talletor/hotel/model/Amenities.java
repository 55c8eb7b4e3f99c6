/*
 * Parcelable pair of a category string and its list of amenity strings. The only constructor is
 * private and reads from a Parcel, so outside code gets instances through CREATOR.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Amenities implements Parcelable
{
    private String Category ;
    private ArrayList<String> Amenity;

    public String getCategory() {
        return Category;
    }

    public ArrayList<String> getAmenity() {
        return Amenity;
    }

    public static final Creator<Amenities> CREATOR = new Creator<Amenities>() {
        @Override
        public Amenities createFromParcel(Parcel source) {
            return new Amenities(source);
        }

        @Override
        public Amenities[] newArray(int size) {
            return new Amenities[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Category);
        // writeStringList pairs with createStringArrayList in the constructor, and a null list
        // written here reads back as null.
        dest.writeStringList(this.Amenity);
    }

    private Amenities(Parcel source) {
        this.Category = source.readString();
        this.Amenity = source.createStringArrayList();
    }

}
