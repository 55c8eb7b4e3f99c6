/*
 * Describes one layover on a route. Gson parses it from the JSON keys named on its fields, and it
 * is passed between components as a Parcelable. Both Parcel methods handle the six fields in the
 * same order using writeValue and readValue.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StopDetail implements Parcelable {

    @Expose
    @SerializedName("RouteIndex")
    private Integer routeIndex;
    @Expose
    @SerializedName("SegmentIndex")
    private Integer segmentIndex;
    @Expose
    @SerializedName("LayoverAirport")
    private String layoverAirport;
    @Expose
    @SerializedName("ArrivalDateTime")
    private String arrivalDateTime;
    @Expose
    @SerializedName("DepartureDateTime")
    private String departureDateTime;
    @Expose
    @SerializedName("LayoverDuration")
    private Integer layoverDuration;


    /**
     * readValue reads back the type tag that writeValue stored, so a null Integer or String is
     * restored as null. Each result is cast to its field's type, which must match what was written
     * at that position.
     */
    public StopDetail(Parcel in) {
        routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        layoverAirport = (String) in.readValue(String.class.getClassLoader());
        arrivalDateTime = (String) in.readValue(String.class.getClassLoader());
        departureDateTime = (String) in.readValue(String.class.getClassLoader());
        layoverDuration = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(routeIndex);
        dest.writeValue(segmentIndex);
        dest.writeValue(layoverAirport);
        dest.writeValue(arrivalDateTime);
        dest.writeValue(departureDateTime);
        dest.writeValue(layoverDuration);
    }

    /**
     * Leaves every field null; Gson or callers fill it afterward.
     */
    public StopDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StopDetail> CREATOR = new Creator<StopDetail>() {
        @Override
        public StopDetail createFromParcel(Parcel in) {
            return new StopDetail(in);
        }

        @Override
        public StopDetail[] newArray(int size) {
            return new StopDetail[size];
        }
    };

    /**
     * Date-times are returned as the raw strings taken from the JSON, with no parsing here.
     */
    public String getArrivalDateTime() {
        return arrivalDateTime;
    }


    public String getDepartureDateTime() {
        return departureDateTime;
    }


    public String getLayoverAirport() {
        return layoverAirport;
    }

}
