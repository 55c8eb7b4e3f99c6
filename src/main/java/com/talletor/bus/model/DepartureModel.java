/*
 * Holds the buses found for a route and journey date, plus an amenities list, as read from JSON by
 * Gson and carried between Android components as a Parcelable. Only the bus list has a getter.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepartureModel implements Parcelable {

    private String FromCityId;
    private String ToCityId;
    private String JourneyDate;
    private ArrayList<String> Amenities;

    @SerializedName("Buses")
    private ArrayList<BusModel> Buses;

    /**
     * The parcel carries FromCityId, ToCityId, JourneyDate, Amenities and Buses, in that order.
     */
    public DepartureModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        JourneyDate = in.readString();
        // Amenities are plain strings, so they use the string-list pair
        // createStringArrayList/writeStringList rather than a typed list with a CREATOR.
        Amenities = in.createStringArrayList();
        Buses = in.createTypedArrayList(BusModel.CREATOR);
    }

    public static final Creator<DepartureModel> CREATOR = new Creator<DepartureModel>() {
        @Override
        public DepartureModel createFromParcel(Parcel in) {
            return new DepartureModel(in);
        }

        @Override
        public DepartureModel[] newArray(int size) {
            return new DepartureModel[size];
        }
    };

    /**
     * Returns the list held by the model, not a copy. It can be null if the JSON or the parcel
     * carried none.
     */
    public ArrayList<BusModel> getBuses() {
        return Buses;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(JourneyDate);
        dest.writeStringList(Amenities);
        dest.writeTypedList(Buses);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
