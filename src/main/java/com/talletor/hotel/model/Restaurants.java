/*
 * Holds a restaurant's name and description and moves them through Parcels as two strings, name
 * first. The private constructor reads them back in that order, so instances are only created by
 * CREATOR from a Parcel.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Restaurants implements Parcelable{

    private String Name;
    private String Description;

    private Restaurants(Parcel in) {
        Name = in.readString();
        Description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Restaurants> CREATOR = new Creator<Restaurants>() {
        @Override
        public Restaurants createFromParcel(Parcel in) {
            return new Restaurants(in);
        }

        @Override
        public Restaurants[] newArray(int size) {
            return new Restaurants[size];
        }
    };
}
