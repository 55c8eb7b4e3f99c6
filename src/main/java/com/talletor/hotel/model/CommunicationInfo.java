/*
 * Parcelable holder of a hotel's phone, fax, email and website strings. The fields are private
 * with no accessors, so only the Parcel constructor sets them and only writeToParcel reads them.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunicationInfo implements Parcelable
{
    private String Phone;
    private String Fax;
    private String Email;
    private String Website;

    /**
     * Reads the four strings in the same order writeToParcel writes them; swapping two lines on
     * one side swaps those values.
     */
    public CommunicationInfo(Parcel in) {
        Phone = in.readString();
        Fax = in.readString();
        Email = in.readString();
        Website = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Phone);
        parcel.writeString(Fax);
        parcel.writeString(Email);
        parcel.writeString(Website);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommunicationInfo> CREATOR = new Creator<CommunicationInfo>() {
        @Override
        public CommunicationInfo createFromParcel(Parcel in) {
            return new CommunicationInfo(in);
        }

        @Override
        public CommunicationInfo[] newArray(int size) {
            return new CommunicationInfo[size];
        }
    };
}
