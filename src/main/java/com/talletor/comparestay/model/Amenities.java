/*
 * One category name with its list of amenity strings, passed between components as a Parcelable.
 * The only constructor is private and reads a parcel, so other classes get instances through
 * CREATOR; the setters then fill or replace the fields.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Amenities implements Parcelable {
    private String Category;
    private ArrayList<String> Amenity;

    public ArrayList<String> getAmenity() {
        return Amenity;
    }

    public String getCategory() {
        return Category;
    }

    public void setAmenity( ArrayList<String> amenity) {
        Amenity = amenity;
    }

    public void setCategory( String category) {
        Category = category;
    }

    public static final Creator<Amenities> CREATOR = new Creator<Amenities>() {
        @Override
        public Amenities createFromParcel(Parcel in) {
            return new Amenities(in);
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
        dest.writeString(Category);
        dest.writeStringList(Amenity);
    }

    private Amenities(Parcel in) {
        Category = in.readString();
        Amenity = in.createStringArrayList();
    }
}
