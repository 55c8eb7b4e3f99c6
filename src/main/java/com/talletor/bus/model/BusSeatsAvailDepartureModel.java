/*
 * Holds seat availability for one departure: the city, date and bus identifiers, the seat list,
 * pickup points and chart info. Gson fills it by the keys named in the annotations. It moves
 * between components as a Parcel laid out as four strings, two typed lists and one nested
 * parcelable, in that order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusSeatsAvailDepartureModel implements Parcelable {



    public String FromCityId;
    public String ToCityId;
    public String JourneyDate;
    public String BusId;

    /**
     * Each SerializedName value equals its field name, so the JSON keys stay fixed even if these
     * fields are renamed.
     */
    @SerializedName("Seats")
    public ArrayList<BusSeatsAvailModel> Seats;

    @SerializedName("Pickups")
    public ArrayList<BusSeatsAvailPickupModel> Pickups;

    @SerializedName("ChartInfo")
    public ChartInfoModel ChartInfo;

    public BusSeatsAvailDepartureModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        JourneyDate = in.readString();
        BusId = in.readString();
        // createTypedArrayList rebuilds each element with that element class's CREATOR. A list
        // written as null by writeTypedList comes back as null, not as an empty list.
        Seats = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
        Pickups = in.createTypedArrayList(BusSeatsAvailPickupModel.CREATOR);
        ChartInfo = in.readParcelable(ChartInfoModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(JourneyDate);
        dest.writeString(BusId);
        dest.writeTypedList(Seats);
        dest.writeTypedList(Pickups);
        dest.writeParcelable(ChartInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusSeatsAvailDepartureModel> CREATOR = new Creator<BusSeatsAvailDepartureModel>() {
        @Override
        public BusSeatsAvailDepartureModel createFromParcel(Parcel in) {
            return new BusSeatsAvailDepartureModel(in);
        }

        @Override
        public BusSeatsAvailDepartureModel[] newArray(int size) {
            return new BusSeatsAvailDepartureModel[size];
        }
    };

    /**
     * Leaves every field null, ready to be populated field by field.
     */
    public BusSeatsAvailDepartureModel() {
    }

    public ChartInfoModel getChartInfo() {
        return ChartInfo;
    }

    public ArrayList<BusSeatsAvailModel> getSeats() {
        return Seats;
    }
}
