/*
 * Collects a departure's route, journey date, bus, pickup and drop-off codes and passenger list
 * through setters, so Gson can write it as JSON and Android can pass it as a Parcelable. All
 * fields are public and carry @Expose. The parcel stores the six strings first and the passenger
 * list last.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PassengerDepartureModel implements Parcelable {

    @Expose
    public String FromCityId;

    @Expose
    public String ToCityId;

    @Expose
    public String JourneyDate;

    @Expose
    public String BusId;

    @Expose
    public String PickUpCode;

    @Expose
    public String DropOffCode;

    @Expose
    @SerializedName("Passengers")
    public ArrayList<PassengerDetailModel> Passengers;

    /**
     * Every field starts null until the setters run. A null passenger list is parcelled and read
     * back as null rather than empty.
     */
    public PassengerDepartureModel() {

    }

    public void setBusId(String busId) {
        BusId = busId;
    }

    public void setDropOffCode(String dropOffCode) {
        DropOffCode = dropOffCode;
    }

    public void setFromCityId(String fromCityId) {
        FromCityId = fromCityId;
    }

    public void setJourneyDate(String journeyDate) {
        JourneyDate = journeyDate;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list change what this model sends.
     */
    public void setPassengers(ArrayList<PassengerDetailModel> passengers) {
        Passengers = passengers;
    }

    public void setPickUpCode(String pickUpCode) {
        PickUpCode = pickUpCode;
    }

    public void setToCityId(String toCityId) {
        ToCityId = toCityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FromCityId);
        dest.writeString(ToCityId);
        dest.writeString(JourneyDate);
        dest.writeString(BusId);
        dest.writeString(PickUpCode);
        dest.writeString(DropOffCode);
        dest.writeTypedList(Passengers);
    }

    public PassengerDepartureModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        JourneyDate = in.readString();
        BusId = in.readString();
        PickUpCode = in.readString();
        DropOffCode = in.readString();
        Passengers = in.createTypedArrayList(PassengerDetailModel.CREATOR);
    }

    public static final Creator<PassengerDepartureModel> CREATOR = new Creator<PassengerDepartureModel>() {
        @Override
        public PassengerDepartureModel createFromParcel(Parcel in) {
            return new PassengerDepartureModel(in);
        }

        @Override
        public PassengerDepartureModel[] newArray(int size) {
            return new PassengerDepartureModel[size];
        }
    };
}
