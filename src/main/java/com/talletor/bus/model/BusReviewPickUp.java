/*
 * Holds one pickup point's contact, landmark, address, time, area, name and code as public
 * strings, with a getter for the name, and moves them through a Parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewPickUp implements Parcelable {

    public String Contact, Landmark, Address,
            Time, Area, Name, Code;

    public BusReviewPickUp(Parcel in) {
        // The seven strings are read in the same order writeToParcel writes them, so a change to
        // either method must be made in the other.
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
    }

    /**
     * Returns the same value as the public Name field.
     */
    public String getName() {
        return Name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Contact);
        dest.writeString(Landmark);
        dest.writeString(Address);
        dest.writeString(Time);
        dest.writeString(Area);
        dest.writeString(Name);
        dest.writeString(Code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusReviewPickUp> CREATOR = new Creator<BusReviewPickUp>() {
        @Override
        public BusReviewPickUp createFromParcel(Parcel source) {
            return new BusReviewPickUp(source);
        }

        @Override
        public BusReviewPickUp[] newArray(int size) {
            return new BusReviewPickUp[size];
        }
    };

}
