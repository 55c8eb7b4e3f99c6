/*
 * Represents one search result that Gson parses from the JSON keys Index, SearchId, Flights and
 * Fares. It also carries a list of other results grouped with it. As a Parcelable, its Parcel
 * constructor reads exactly what writeToParcel writes, and CREATOR calls that constructor,
 * including for the nested list.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Solution implements Parcelable {

    @Expose
    @SerializedName("Index")
    private Integer index;
    @Expose
    @SerializedName("SearchId")
    private String searchId;
    @Expose
    @SerializedName("Flights")
    private ArrayList<Flight> flights = null;
    @Expose
    @SerializedName("Fares")
    private ArrayList<Fare> fares = null;
    private ArrayList<Solution> samePriceAirlineList;

    /**
     * A leading byte records whether index was null (0) or present (1, followed by the int), which
     * keeps a null Integer distinct from 0. The last list is read with this class's own CREATOR,
     * so each nested Solution passes through this constructor in turn.
     */
    public Solution(Parcel in) {
        if (in.readByte() == 0) {
            index = null;
        } else {
            index = in.readInt();
        }
        searchId = in.readString();
        flights = in.createTypedArrayList(Flight.CREATOR);
        fares = in.createTypedArrayList(Fare.CREATOR);
        samePriceAirlineList = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte must come before the int so the constructor knows whether to read one.
        if (index == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(index);
        }
        dest.writeString(searchId);
        dest.writeTypedList(flights);
        dest.writeTypedList(fares);
        dest.writeTypedList(samePriceAirlineList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Solution> CREATOR = new Creator<Solution>() {
        @Override
        public Solution createFromParcel(Parcel in) {
            return new Solution(in);
        }

        @Override
        public Solution[] newArray(int size) {
            return new Solution[size];
        }
    };

    public ArrayList<Fare> getFares() {
        return fares;
    }

    public ArrayList<Flight> getFlights() {
        return flights;
    }

    public ArrayList<Solution> getSamePriceAirlineList() {
        return samePriceAirlineList;
    }

    public void setSamePriceAirlineList(ArrayList<Solution> samePriceAirlineList) {
        this.samePriceAirlineList = samePriceAirlineList;
    }
}
