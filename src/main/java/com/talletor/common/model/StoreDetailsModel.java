/*
 * Holds one store's identity, coordinates, distance and active flag, and lets them pass between
 * Android components through a Parcel. The constructor reads the fields in exactly the order
 * writeToParcel writes them. CREATOR is the entry point the platform uses to rebuild instances.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreDetailsModel implements Parcelable {

    public String Id;
    public String Name;
    public String Longitude;
    public String Latitude;
    public double Distance;
    public boolean IsActive;

    /**
     * Each read must mirror writeToParcel field for field, because a Parcel keeps no field names;
     * reordering either side shifts every later value.
     */
    public StoreDetailsModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        Longitude = in.readString();
        Latitude = in.readString();
        Distance = in.readDouble();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        IsActive = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(Longitude);
        dest.writeString(Latitude);
        dest.writeDouble(Distance);
        dest.writeByte((byte) (IsActive ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StoreDetailsModel> CREATOR = new Creator<StoreDetailsModel>() {
        @Override
        public StoreDetailsModel createFromParcel(Parcel in) {
            return new StoreDetailsModel(in);
        }

        @Override
        public StoreDetailsModel[] newArray(int size) {
            return new StoreDetailsModel[size];
        }
    };

    public double getDistance() {
        return Distance;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getName() {
        return Name;
    }
}
