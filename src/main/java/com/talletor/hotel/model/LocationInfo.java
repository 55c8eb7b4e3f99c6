/*
 * Holds a destination id and a latitude and longitude pair. The class is package-private and
 * parcelable.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

class LocationInfo implements Parcelable
{
    private double latitude;
    private double longitude;
    private String CT_Destination_Id;

    /**
     * The id is read before the coordinates even though the fields are declared in another order.
     * Only the parcel order has to match writeToParcel; the declaration order does not matter.
     */
    public LocationInfo(Parcel in) {
        CT_Destination_Id = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CT_Destination_Id);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {
        public LocationInfo createFromParcel(Parcel in) {
            return new LocationInfo(in);
        }

        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
