/*
 * Holds one stopover of a route, which Gson maps from JSON: route and segment indexes, the layover
 * airport, arrival and departure times as strings, and the layover duration. It moves between
 * Android components as a Parcelable, and the Parcel constructor reads the six fields back in the
 * same order that writeToParcel writes them.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompareStopDetail implements Parcelable {

    @SerializedName("RouteIndex")
    @Expose
    private Integer routeIndex;
    @SerializedName("SegmentIndex")
    @Expose
    private Integer segmentIndex;
    @SerializedName("LayoverAirport")
    @Expose
    private String layoverAirport;
    /**
     * Both times are kept as the raw strings from the JSON, and this class does no parsing or
     * format check on them.
     */
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    /**
     * A boxed Integer, so a duration missing from the JSON stays null rather than becoming 0.
     */
    @SerializedName("LayoverDuration")
    @Expose
    private Integer layoverDuration;

    /**
     * readValue first reads the type tag that writeValue stored before each value. A null Integer
     * or String therefore comes back as null, not 0 or an empty string.
     */
    public CompareStopDetail(Parcel in) {
        routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        layoverAirport = (String) in.readValue(String.class.getClassLoader());
        arrivalDateTime = (String) in.readValue(String.class.getClassLoader());
        departureDateTime = (String) in.readValue(String.class.getClassLoader());
        layoverDuration = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so the boxed fields may be null: a missing
        // layoverDuration writes a null tag and reads back as null. This order must match the
        // constructor read for read, or each field receives its neighbour's value.
        dest.writeValue(routeIndex);
        dest.writeValue(segmentIndex);
        dest.writeValue(layoverAirport);
        dest.writeValue(arrivalDateTime);
        dest.writeValue(departureDateTime);
        dest.writeValue(layoverDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompareStopDetail> CREATOR = new Creator<CompareStopDetail>() {
        @Override
        public CompareStopDetail createFromParcel(Parcel in) {
            return new CompareStopDetail(in);
        }

        @Override
        public CompareStopDetail[] newArray(int size) {
            return new CompareStopDetail[size];
        }
    };

    public CompareStopDetail() {
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getLayoverAirport() {
        return layoverAirport;
    }

    public Integer getLayoverDuration() {
        return layoverDuration;
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setLayoverAirport(String layoverAirport) {
        this.layoverAirport = layoverAirport;
    }

    public void setLayoverDuration(Integer layoverDuration) {
        this.layoverDuration = layoverDuration;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }
}
