/*
 * Holds a contact's title and name parts, email and two phone numbers as public strings, and moves
 * them through a Parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewContactInfo implements Parcelable {

    public String Title, FirstName, MiddleName, LastName,
            Email, Phone, Mobile;

    public BusReviewContactInfo(Parcel in) {
        // Reads the seven strings in declaration order, which writeToParcel follows too. Any null
        // string survives the round trip as null.
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Email = in.readString();
        Phone = in.readString();
        Mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay Title, FirstName, MiddleName, LastName, Email, Phone, Mobile to
        // line up with the constructor's reads.
        dest.writeString(Title);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeString(Email);
        dest.writeString(Phone);
        dest.writeString(Mobile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusReviewContactInfo> CREATOR = new Creator<BusReviewContactInfo>() {
        @Override
        public BusReviewContactInfo createFromParcel(Parcel source) {
            return new BusReviewContactInfo(source);
        }

        @Override
        public BusReviewContactInfo[] newArray(int size) {
            return new BusReviewContactInfo[size];
        }
    };

}
