/*
 * Holds a passenger summary string and counts of adults, children and infants. It can be filled
 * through the no-argument constructor and setters, and it passes between components as a
 * Parcelable. The Parcel constructor reads the string and then the three ints in the order
 * writeToParcel writes them, and CREATOR calls that constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TravellerTempModel implements Parcelable {
    private String Passenger;
    /**
     * The counts start at 0 and are stored exactly as given; the Passenger string is not derived
     * from them here.
     */
    private int AdultCount;
    private int ChildrenCount;
    private int InfantCount;

    /**
     * Reads one string, then the adult, child and infant counts. Swapping two reads here without
     * swapping the writes would silently exchange those counts.
     */
    public TravellerTempModel(Parcel in) {
        Passenger = in.readString();
        AdultCount = in.readInt();
        ChildrenCount = in.readInt();
        InfantCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Passenger);
        dest.writeInt(AdultCount);
        dest.writeInt(ChildrenCount);
        dest.writeInt(InfantCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TravellerTempModel> CREATOR = new Creator<TravellerTempModel>() {
        @Override
        public TravellerTempModel createFromParcel(Parcel in) {
            return new TravellerTempModel(in);
        }

        @Override
        public TravellerTempModel[] newArray(int size) {
            return new TravellerTempModel[size];
        }
    };

    public String getPassenger() {

        return Passenger;
    }

    public void setPassenger(String passenger) {
        Passenger = passenger;
    }

    public int getAdultCount() {
        return AdultCount;
    }

    public void setAdultCount(int adultCount) {
        AdultCount = adultCount;
    }

    public int getChildrenCount() {
        return ChildrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        ChildrenCount = childrenCount;
    }

    public int getInfantCount() {
        return InfantCount;
    }

    public void setInfantCount(int infantCount) {
        InfantCount = infantCount;
    }


    public TravellerTempModel() {

    }
}
