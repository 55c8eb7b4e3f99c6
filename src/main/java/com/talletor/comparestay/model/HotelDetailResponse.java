/*
 * Groups a hotel's basic info, other info and a list of room rates for one detail result, and
 * carries all three through a Parcel. The two single objects go in as Parcelables with their class
 * names, and the rate list goes in as a typed list that RoomRates.CREATOR rebuilds.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotelDetailResponse implements Parcelable {

    private BasicInfo Basic_Info;
    private OtherInfo Other_Info;
    private ArrayList<RoomRates> Room_Rates;

    public BasicInfo getBasic_Info() {
        return Basic_Info;
    }

    public void setBasic_Info(BasicInfo basic_Info) {
        Basic_Info = basic_Info;
    }

    public OtherInfo getOther_Info() {
        return Other_Info;
    }

    public void setOther_Info(OtherInfo other_Info) {
        Other_Info = other_Info;
    }

    public ArrayList<RoomRates> getRoom_Rates() {
        return Room_Rates;
    }

    public void setRoom_Rates(ArrayList<RoomRates> room_Rates) {
        Room_Rates = room_Rates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeParcelable records the class name before the object, which is why the reader passes
        // a class loader. A null object is written as a null marker and read back as null.
        parcel.writeParcelable(Basic_Info, flags);
        parcel.writeParcelable(Other_Info, flags);
        parcel.writeTypedList(Room_Rates);
    }

    private HotelDetailResponse(Parcel parcel) {
        Basic_Info = parcel.readParcelable(BasicInfo.class.getClassLoader());
        Other_Info = parcel.readParcelable(OtherInfo.class.getClassLoader());
        Room_Rates = parcel.createTypedArrayList(RoomRates.CREATOR);
    }

    public static final Creator<HotelDetailResponse> CREATOR = new Creator<HotelDetailResponse>() {
        @Override
        public HotelDetailResponse createFromParcel(Parcel in) {
            return new HotelDetailResponse(in);
        }

        @Override
        public HotelDetailResponse[] newArray(int size) {
            return new HotelDetailResponse[size];
        }
    };
}
