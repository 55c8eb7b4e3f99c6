/*
 * Holds the extra details of a listing and copies them to and from an Android Parcel: two text
 * fields, four numeric figures, nested location and policy objects, and lists of rooms,
 * restaurants and images. A Parcel stores values in sequence with no field names, so writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order. To add a field,
 * insert its write and its read at the same position in both methods. The list items are rebuilt
 * through the CREATOR fields of Rooms, Restaurants and Images.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OtherInfo implements Parcelable {
    private ArrayList<Rooms> Rooms;
    private ArrayList<Restaurants> Restaurants;
    private ArrayList<Images> Images;
    private String Description;
    private String Facilities;
    /**
     * The four figures are doubles and travel through the parcel as doubles, so a count of 3 comes
     * back as 3.0.
     */
    private double Number_Of_Rooms;
    private double Number_Of_Floors;
    private double Max_Adults;
    private double Max_Children;
    private LocationInfo Location_Info;
    private PolicyInfo Policy_Info;

    /**
     * This is the only constructor, so instances are only made from parceled data. A read out of
     * step with writeToParcel would hand each later field bytes meant for an earlier one.
     */
    public OtherInfo(Parcel in) {
        Description = in.readString();
        Facilities = in.readString();
        Number_Of_Rooms = in.readDouble();
        Number_Of_Floors = in.readDouble();
        Max_Adults = in.readDouble();
        Max_Children = in.readDouble();
        // readParcelable needs a class loader to load the class whose name writeParcelable stored
        // with the object. A null object reads back as null.
        Location_Info = in.readParcelable(LocationInfo.class.getClassLoader());
        Policy_Info = in.readParcelable(PolicyInfo.class.getClassLoader());
        // The full package name is needed because the field Rooms hides the type Rooms, so
        // Rooms.CREATOR would resolve to the list field. For example, two rooms were written as a
        // count of 2 followed by each room's fields, while a null list was written as -1 and comes
        // back null.
        Rooms = in.createTypedArrayList(com.talletor.comparestay.model.Rooms.CREATOR);
        Restaurants = in.createTypedArrayList(com.talletor.comparestay.model.Restaurants.CREATOR);
        Images = in.createTypedArrayList(com.talletor.comparestay.model.Images.CREATOR);
    }

    public static final Creator<OtherInfo> CREATOR = new Creator<OtherInfo>() {
        @Override
        public OtherInfo createFromParcel(Parcel in) {
            return new OtherInfo(in);
        }

        @Override
        public OtherInfo[] newArray(int size) {
            return new OtherInfo[size];
        }
    };

    /**
     * Returns the held list itself, not a copy, so changes the caller makes appear in this object.
     */
    public ArrayList<Rooms> getRooms() {
        return Rooms;
    }

    public void setRooms(ArrayList<Rooms> rooms) {
        Rooms = rooms;
    }

    public ArrayList<Restaurants> getRestaurants() {
        return Restaurants;
    }

    public void setRestaurants(ArrayList<Restaurants> restaurants) {
        Restaurants = restaurants;
    }

    public ArrayList<Images> getImages() {
        return Images;
    }

    public void setImages(ArrayList<Images> images) {
        Images = images;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getFacilities() {
        return Facilities;
    }

    public void setFacilities(String facilities) {
        Facilities = facilities;
    }

    public double getNumber_Of_Rooms() {
        return Number_Of_Rooms;
    }

    public void setNumber_Of_Rooms(double number_Of_Rooms) {
        Number_Of_Rooms = number_Of_Rooms;
    }

    public double getNumber_Of_Floors() {
        return Number_Of_Floors;
    }

    public void setNumber_Of_Floors(double number_Of_Floors) {
        Number_Of_Floors = number_Of_Floors;
    }

    public double getMax_Adults() {
        return Max_Adults;
    }

    public void setMax_Adults(double max_Adults) {
        Max_Adults = max_Adults;
    }

    public double getMax_Children() {
        return Max_Children;
    }

    public void setMax_Children(double max_Children) {
        Max_Children = max_Children;
    }

    public LocationInfo getLocation_Info() {
        return Location_Info;
    }

    public void setLocation_Info(LocationInfo location_Info) {
        Location_Info = location_Info;
    }

    public PolicyInfo getPolicy_Info() {
        return Policy_Info;
    }

    public void setPolicy_Info(PolicyInfo policy_Info) {
        Policy_Info = policy_Info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Description);
        parcel.writeString(Facilities);
        parcel.writeDouble(Number_Of_Rooms);
        parcel.writeDouble(Number_Of_Floors);
        parcel.writeDouble(Max_Adults);
        parcel.writeDouble(Max_Children);
        parcel.writeParcelable(Location_Info,flags);
        parcel.writeParcelable(Policy_Info,flags);
        parcel.writeTypedList(Rooms);
        parcel.writeTypedList(Restaurants);
        parcel.writeTypedList(Images);
    }
}
