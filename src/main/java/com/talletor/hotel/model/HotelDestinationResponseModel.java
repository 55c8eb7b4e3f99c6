/*
 * Represents one destination with a display name and a code, which other code reads through
 * getName and getCode. The object is parcelled as two strings.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelDestinationResponseModel implements Parcelable
{
    private String Name;
    private String Code;

    /**
     * The private constructor reads the name before the code, the order writeToParcel writes them.
     * Other code gets instances through CREATOR.
     */
    private HotelDestinationResponseModel(Parcel in) {
        Name = in.readString();
        Code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Code);
    }

    public static final Parcelable.Creator<HotelDestinationResponseModel> CREATOR = new Parcelable.Creator<HotelDestinationResponseModel>() {
        public HotelDestinationResponseModel createFromParcel(Parcel in) {
            return new HotelDestinationResponseModel(in);
        }

        public HotelDestinationResponseModel[] newArray(int size) {
            return new HotelDestinationResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
