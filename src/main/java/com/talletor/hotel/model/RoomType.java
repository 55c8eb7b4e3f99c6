/*
 * Pairs a room type code with its description and moves both through Parcels, code first. The
 * constructor is private, so instances come from CREATOR, for example when RoomRates calls
 * readParcelable with this class's loader. The two getters then expose the values.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomType implements Parcelable{

    private String Room_Type_Code;
    private String Room_Description;

    private RoomType(Parcel in) {
        Room_Type_Code = in.readString();
        Room_Description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Room_Type_Code);
        dest.writeString(Room_Description);
    }

    public String getRoom_Description() {
        return Room_Description;
    }

    public String getRoom_Type_Code() {
        return Room_Type_Code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomType> CREATOR = new Creator<RoomType>() {
        @Override
        public RoomType createFromParcel(Parcel in) {
            return new RoomType(in);
        }

        @Override
        public RoomType[] newArray(int size) {
            return new RoomType[size];
        }
    };
}
