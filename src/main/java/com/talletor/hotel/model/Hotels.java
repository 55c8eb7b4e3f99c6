/*
 * Represents one hotel in a search result: its id, its basic info, and its room rates.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Hotels implements Parcelable
{
    public String hotel_id;
    public BasicInfo Basic_Info;
    public ArrayList<RoomRates> Room_Rates;

    public Hotels(Parcel in) {
        hotel_id = in.readString();
        // readValue reads the type tag and, for a Parcelable, the class name that writeValue
        // stored. The cast to BasicInfo therefore relies on the writer having stored a BasicInfo
        // or null.
        Basic_Info = (BasicInfo) in.readValue(BasicInfo.class.getClassLoader());
        // A null room rate list written by writeTypedList comes back as null, not as an empty
        // list.
        Room_Rates = in.createTypedArrayList(RoomRates.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first, then the basic info, then the room rates. The constructor reads
        // these three in the same order.
        dest.writeString(hotel_id);
        dest.writeValue(Basic_Info);
        dest.writeTypedList(Room_Rates);
    }

    public static final Parcelable.Creator<Hotels> CREATOR = new Parcelable.Creator<Hotels>() {
        public Hotels createFromParcel(Parcel in) {
            return new Hotels(in);
        }

        public Hotels[] newArray(int size) {
            return new Hotels[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public BasicInfo getBasic_Info() {
        return Basic_Info;
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public ArrayList<RoomRates> getRoom_Rates() {
        return Room_Rates;
    }
}
