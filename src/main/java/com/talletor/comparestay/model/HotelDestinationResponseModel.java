/*
 * Holds a destination name and code that can be set after creation and carried through a Parcel.
 * Its only constructor is private and takes a Parcel, so code elsewhere gets instances through
 * CREATOR.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelDestinationResponseModel implements Parcelable {

    private String Name;
    private String Code;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Name goes before code, and the private constructor reads them back in this order.
        parcel.writeString(Name);
        parcel.writeString(Code);
    }

    private HotelDestinationResponseModel(Parcel parcel) {
        Name = parcel.readString();
        Code = parcel.readString();
    }

    public static final Creator<HotelDestinationResponseModel> CREATOR = new Creator<HotelDestinationResponseModel>() {
        @Override
        public HotelDestinationResponseModel createFromParcel(Parcel in) {
            return new HotelDestinationResponseModel(in);
        }

        @Override
        public HotelDestinationResponseModel[] newArray(int size) {
            return new HotelDestinationResponseModel[size];
        }
    };
}
