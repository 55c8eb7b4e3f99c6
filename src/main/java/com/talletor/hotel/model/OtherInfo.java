/*
 * Gathers the extra details of a hotel: description, facilities, four counts held as doubles,
 * location and policy sub-objects, and lists of rooms, restaurants and images. writeToParcel and
 * the constructor move these eleven fields in the same order. Along the way they run the
 * Parcelable code of LocationInfo, PolicyInfo, Rooms, Restaurants and Images. Only the description
 * and the image list have getters.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OtherInfo implements Parcelable
{
    private String Description;
    private String Facilities;
    private double Number_Of_Rooms;
    private double Number_Of_Floors;
    private double Max_Adults;
    private double Max_Children;
    private LocationInfo Location_Info;
    private PolicyInfo Policy_Info;
    private ArrayList<Rooms> Rooms;
    private ArrayList<Restaurants> Restaurants;
    private ArrayList<Images> Images;

    public OtherInfo(Parcel in) {
        Description = in.readString();
        Facilities = in.readString();
        Number_Of_Rooms = in.readDouble();
        Number_Of_Floors = in.readDouble();
        Max_Adults = in.readDouble();
        Max_Children = in.readDouble();
        Location_Info = in.readParcelable(LocationInfo.class.getClassLoader());
        Policy_Info = in.readParcelable(PolicyInfo.class.getClassLoader());
        // The fields Rooms, Restaurants and Images hide the classes of the same names inside this
        // type, so the CREATOR references are fully qualified.
        Rooms = in.createTypedArrayList(com.talletor.hotel.model.Rooms.CREATOR);
        Restaurants = in.createTypedArrayList(com.talletor.hotel.model.Restaurants.CREATOR);
        Images = in.createTypedArrayList(com.talletor.hotel.model.Images.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Description);
        dest.writeString(Facilities);
        dest.writeDouble(Number_Of_Rooms);
        dest.writeDouble(Number_Of_Floors);
        dest.writeDouble(Max_Adults);
        dest.writeDouble(Max_Children);
        // writeParcelable also stores the class name, so the constructor only passes a class
        // loader for these two. A null is written as a null name and read back as null.
        dest.writeParcelable(Location_Info, flags);
        dest.writeParcelable(Policy_Info,flags);
        // The three lists are written without class names. They must be read with their own
        // CREATORs, in this same order.
        dest.writeTypedList(Rooms);
        dest.writeTypedList(Restaurants);
        dest.writeTypedList(Images);
    }

    public static final Parcelable.Creator<OtherInfo> CREATOR = new Parcelable.Creator<OtherInfo>() {
        public OtherInfo createFromParcel(Parcel in) {
            return new OtherInfo(in);
        }

        public OtherInfo[] newArray(int size) {
            return new OtherInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return Description;
    }

    public ArrayList<Images> getImages() {
        return Images;
    }
}
