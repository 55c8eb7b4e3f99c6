/*
 * Holds one room's code, type, view and description, copied to and from a Parcel as four strings
 * in a fixed order.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Rooms implements Parcelable {
    private String Code;
    private String Type;
    private String View;
    private String Description;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Code);
        parcel.writeString(Type);
        parcel.writeString(View);
        parcel.writeString(Description);
    }

    /**
     * OtherInfo rebuilds its rooms list by passing this CREATOR to createTypedArrayList.
     */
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

    /**
     * Private, so instances come only through CREATOR. It reads Code, Type, View and Description
     * in the order writeToParcel writes them, so reordering either method alone would put each
     * value into the wrong field.
     */
    private Rooms(Parcel in) {
        Code = in.readString();
        Type = in.readString();
        View = in.readString();
        Description = in.readString();
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getView() {
        return View;
    }

    public void setView(String view) {
        View = view;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
