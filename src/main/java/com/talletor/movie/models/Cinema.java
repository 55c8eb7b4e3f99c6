/*
 * Carries one cinema's id, region id, name, coordinates and address, and moves them through an
 * Android Parcel as six strings. Only the cinema id and name are read by other code through
 * getters; the rest are carried along.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Cinema implements Parcelable {

    private String CinemaId;
    private String RegionId;
    private String Name;
    /**
     * Latitude and longitude are kept as text, so any numeric use has to parse them first.
     */
    private String Latitude;
    private String Longitude;
    private String Address;

    /**
     * Reads the six strings in the order writeToParcel writes them; reordering either side would
     * shift every later value into the wrong field.
     */
    public Cinema(Parcel parcel){
        CinemaId = parcel.readString();
        RegionId = parcel.readString();
        Name = parcel.readString();
        Latitude = parcel.readString();
        Longitude = parcel.readString();
        Address = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CinemaId);
        dest.writeString(RegionId);
        dest.writeString(Name);
        dest.writeString(Latitude);
        dest.writeString(Longitude);
        dest.writeString(Address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Cinema> CREATOR = new Creator<Cinema>() {
        @Override
        public Cinema createFromParcel(Parcel in) {
            return new Cinema(in);
        }

        @Override
        public Cinema[] newArray(int size) {
            return new Cinema[size];
        }
    };

    public String getCinemaId() {
        return CinemaId;
    }

    public String getName() {
        return Name;
    }
}
