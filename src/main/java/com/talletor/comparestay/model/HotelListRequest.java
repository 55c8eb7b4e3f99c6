/*
 * Builds the search request for a hotel list: check-in and check-out strings, a location, a room
 * count, and per-room occupancy as children details and adults per room. Fields are set through
 * setters, and @Expose marks the ones a Gson instance built to honor that annotation will
 * serialize. The Parcel form lets the request pass between Android components and be rebuilt by
 * CREATOR.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class HotelListRequest extends Request<HotelListRequest> implements Parcelable {

    @Expose
    private String CheckIn;
    @Expose
    private String CheckOut;
    @Expose
    private String Location;
    /**
     * Unlike the other fields this one is public, so it can be changed directly as well as through
     * setRooms.
     */
    @Expose
    public int Rooms;
    @Expose
    private ArrayList<ChildrenDetailsModel> ChildrenDetails;
    @Expose
    private ArrayList<Integer> AdultsPerRoom;

    public HotelListRequest() {

    }

    public void setAdultsPerRoom(ArrayList<Integer> adultsPerRoom) {
        AdultsPerRoom = adultsPerRoom;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setChildrenDetails(ArrayList<ChildrenDetailsModel> childrenDetails) {
        ChildrenDetails = childrenDetails;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setRooms(int rooms) {
        Rooms = rooms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CheckIn);
        dest.writeString(CheckOut);
        dest.writeString(Location);
        // The children list is written without element class names and must be rebuilt with
        // ChildrenDetailsModel.CREATOR. The adults list is written with a type tag for each
        // element and is read with readArrayList.
        dest.writeTypedList(ChildrenDetails);
        dest.writeList(AdultsPerRoom);
        // The three strings come first, then the children details and adults per room, and the
        // room count last. The constructor reads the same six values in the same order.
        dest.writeInt(Rooms);
    }
    private HotelListRequest(Parcel parcel) {
        CheckIn = parcel.readString();
        CheckOut = parcel.readString();
        Location = parcel.readString();
        ChildrenDetails = parcel.createTypedArrayList(ChildrenDetailsModel.CREATOR);
        AdultsPerRoom = parcel.readArrayList(Integer.class.getClassLoader());
        Rooms = parcel.readInt();
    }

    public static final Creator<HotelListRequest> CREATOR = new Creator<HotelListRequest>() {
        @Override
        public HotelListRequest createFromParcel(Parcel in) {
            return new HotelListRequest(in);
        }

        @Override
        public HotelListRequest[] newArray(int size) {
            return new HotelListRequest[size];
        }
    };
}
