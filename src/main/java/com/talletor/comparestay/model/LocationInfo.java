/*
 * Stores a destination id plus a latitude and longitude pair for a hotel location, with getters
 * and setters, and writes them to a Parcel as one string followed by two doubles. The class is
 * package-private, but its public CREATOR lets the Parcel system rebuild it.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

class LocationInfo implements Parcelable {

    private String CT_Destination_Id;
    private double latitude;
    private double longitude;

    public String getCT_Destination_Id() {
        return CT_Destination_Id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setCT_Destination_Id(String CT_Destination_Id) {
        this.CT_Destination_Id = CT_Destination_Id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(CT_Destination_Id);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }

    public LocationInfo(Parcel parcel) {
        CT_Destination_Id = parcel.readString();
        // Latitude is read before longitude, as they were written. Swapping them would silently
        // move the point, because both are doubles and the Parcel holds no names.
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
    }

    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

}
