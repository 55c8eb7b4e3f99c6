/*
 * Groups the full details for one hotel: basic info, other info, and a list of room rates.
 * writeToParcel and the private constructor handle the three parts in the same order. The
 * Parcelable code of each nested type runs inside this one.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotelDetailResponse implements Parcelable
{
    private BasicInfo Basic_Info;
    private OtherInfo Other_Info;
    private ArrayList<RoomRates> Room_Rates;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object. That is why the constructor
        // only needs a class loader to read BasicInfo and OtherInfo back.
        dest.writeParcelable(Basic_Info,flags);
        dest.writeParcelable(Other_Info,flags);
        // The room rates are written without class names, so the constructor must pass
        // RoomRates.CREATOR to read them.
        dest.writeTypedList(Room_Rates);
    }

    public static final Parcelable.Creator<HotelDetailResponse> CREATOR = new Parcelable.Creator<HotelDetailResponse>() {
        public HotelDetailResponse createFromParcel(Parcel in) {
            return new HotelDetailResponse(in);
        }

        public HotelDetailResponse[] newArray(int size) {
            return new HotelDetailResponse[size];
        }
    };

    private HotelDetailResponse(Parcel in) {
        Basic_Info = in.readParcelable(BasicInfo.class.getClassLoader());
        Other_Info = in.readParcelable(OtherInfo.class.getClassLoader());
        Room_Rates = in.createTypedArrayList(RoomRates.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public BasicInfo getBasic_Info() {
        return Basic_Info;
    }

    public OtherInfo getOther_Info() {
        return Other_Info;
    }

    public ArrayList<RoomRates> getRoom_Rates() {
        return Room_Rates;
    }
}
