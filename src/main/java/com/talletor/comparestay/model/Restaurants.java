/*
 * Holds one restaurant's name and description, copied to and from a Parcel as two strings.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Restaurants implements Parcelable {
    private String Name;
    private String Description;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Name);
        parcel.writeString(Description);
    }

    /**
     * OtherInfo hands this CREATOR to createTypedArrayList to rebuild its restaurant list item by
     * item.
     */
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

    /**
     * Private, so instances come only through CREATOR. It reads Name before Description, matching
     * the order writeToParcel uses.
     */
    private Restaurants(Parcel in) {
        Name = in.readString();
        Description = in.readString();
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
