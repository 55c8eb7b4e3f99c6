/*
 * Holds a room's code, type, view and description strings for Parcel transfer. The Parcel order is
 * code, type, view, description, which differs from the field declaration order. writeToParcel and
 * the private constructor both follow it, so any change must be made on both sides together.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rooms implements Parcelable{
    private String Code;
    private String Type;
    private String Description;
    private String View;

    private Rooms(Parcel in) {
        Code = in.readString();
        Type = in.readString();
        View = in.readString();
        Description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Type);
        dest.writeString(View);
        dest.writeString(Description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Rooms> CREATOR = new Creator<Rooms>() {
        @Override
        public Rooms createFromParcel(Parcel in) {
            return new Rooms(in);
        }

        @Override
        public Rooms[] newArray(int size) {
            return new Rooms[size];
        }
    };
}
