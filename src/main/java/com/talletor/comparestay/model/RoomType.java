/*
 * Holds a room type code and its description, copied through a Parcel as two strings. It has
 * getters but no setters.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomType implements Parcelable {
    private String Room_Type_Code;
    private String Room_Description;

    /**
     * Writes the code and then the description, the order the private constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Room_Type_Code);
        parcel.writeString(Room_Description);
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

    /**
     * Private, so outside code gets instances only through CREATOR. Within this class, the two
     * fields are set nowhere else.
     */
    private RoomType(Parcel in) {
        Room_Type_Code = in.readString();
        Room_Description = in.readString();
    }

    public String getRoom_Type_Code() {
        return Room_Type_Code;
    }

    public String getRoom_Description() {
        return Room_Description;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
