/*
 * Holds one pickup point as seven strings and parcels them in the declared order, using the same
 * layout as BusSeatsAvailDropModel. BusSeatsAvailDepartureModel rebuilds its Pickups list from
 * these through CREATOR.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSeatsAvailPickupModel implements Parcelable {


    public String Contact;
    public String Landmark;
    public String Address;
    public String Time;
    public String Area;
    public String Name;
    public String Code;

    public BusSeatsAvailPickupModel(Parcel in) {
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
    }

    /**
     * Writes in the constructor's read order. Strings carry no tags, so reordering either side
     * would shift every later value into the wrong field; for example, Time would land in Address.
     */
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

    public static final Creator<BusSeatsAvailPickupModel> CREATOR = new Creator<BusSeatsAvailPickupModel>() {
        @Override
        public BusSeatsAvailPickupModel createFromParcel(Parcel in) {
            return new BusSeatsAvailPickupModel(in);
        }

        @Override
        public BusSeatsAvailPickupModel[] newArray(int size) {
            return new BusSeatsAvailPickupModel[size];
        }
    };
}
