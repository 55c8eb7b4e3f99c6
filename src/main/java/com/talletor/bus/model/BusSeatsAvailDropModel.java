/*
 * Holds one drop point as seven strings (contact, landmark, address, time, area, name and code)
 * and parcels them in that declared order. The layout is identical to BusSeatsAvailPickupModel.
 * Any change to the field order must be made in both the constructor and writeToParcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSeatsAvailDropModel implements Parcelable {



    public String Contact;
    public String Landmark;
    public String Address;
    public String Time;
    public String Area;
    public String Name;
    public String Code;


    /**
     * Any of these reads may return null, because writeString accepts null and records it as such.
     */
    public BusSeatsAvailDropModel(Parcel in) {
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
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

    public static final Creator<BusSeatsAvailDropModel> CREATOR = new Creator<BusSeatsAvailDropModel>() {
        @Override
        public BusSeatsAvailDropModel createFromParcel(Parcel in) {
            return new BusSeatsAvailDropModel(in);
        }

        @Override
        public BusSeatsAvailDropModel[] newArray(int size) {
            return new BusSeatsAvailDropModel[size];
        }
    };
}
