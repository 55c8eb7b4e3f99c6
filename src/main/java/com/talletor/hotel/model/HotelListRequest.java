/*
 * Describes a hotel search: check-in and check-out values, a location, the room count, and
 * per-room adult and child data. Callers fill it with setters after the public no-argument
 * constructor, and all six fields carry @Expose for Gson. The object can also be parcelled and
 * rebuilt through CREATOR.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class HotelListRequest extends Request<HotelListRequest> implements Parcelable
{
    @Expose
    private String CheckIn;
    @Expose
    private String CheckOut;
    @Expose
    private String Location;
    /**
     * This field is public as well as settable, so code can change it without going through
     * setRooms.
     */
    @Expose
    public int Rooms;
    @Expose
    private ArrayList<Integer> AdultsPerRoom;
    @Expose
    private ArrayList<ChildrenDetailsModel> ChildrenDetails;

    public void setCheckIn(String checkIn)
    {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setLocation(String location)
    {
        Location = location;
    }

    public void setRooms(int rooms)
    {
        Rooms = rooms;
    }

    public void setAdultsPerRoom(ArrayList<Integer> adultsPerRoom)
    {
        AdultsPerRoom = adultsPerRoom;
    }

    public void setChildrenDetails(ArrayList<ChildrenDetailsModel> childrenDetails) {
        ChildrenDetails = childrenDetails;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is three strings, the room count, the adults list and the children list.
        // The private constructor must read the same sequence. Inserting a field on one side only
        // would shift the int and corrupt every later read.
        dest.writeString(CheckIn);
        dest.writeString(CheckOut);
        dest.writeString(Location);
        dest.writeInt(Rooms);
        // Each Integer is written with a type tag, which lets readArrayList rebuild the values in
        // the constructor. A null list becomes a -1 length and reads back as null.
        dest.writeList(AdultsPerRoom);
        // Typed lists leave out class names, so the constructor supplies
        // ChildrenDetailsModel.CREATOR. An empty list reads back empty and a null list reads back
        // as null.
        dest.writeTypedList(ChildrenDetails);
    }

    public static final Parcelable.Creator<HotelListRequest> CREATOR = new Parcelable.Creator<HotelListRequest>() {
        public HotelListRequest createFromParcel(Parcel in) {
            return new HotelListRequest(in);
        }

        public HotelListRequest[] newArray(int size) {
            return new HotelListRequest[size];
        }
    };

    public HotelListRequest() {}

    private HotelListRequest(Parcel in) {
        CheckIn = in.readString();
        CheckOut = in.readString();
        Location = in.readString();
        Rooms = in.readInt();
        AdultsPerRoom = in.readArrayList(Integer.class.getClassLoader());
        ChildrenDetails = in.createTypedArrayList(ChildrenDetailsModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
