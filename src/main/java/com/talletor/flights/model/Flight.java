/*
 * Holds one flight option as read from JSON through Gson: its segments, stop count, fare key and
 * cabin class. It also carries that option between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the six fields in the same order, so a field added
 * to one must be added at the same position in the other. Gson fills instances through the
 * no-argument constructor and the @SerializedName keys, and the setters let calling code build or
 * adjust one by hand.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Flight implements Parcelable {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("Segments")
    @Expose
    private ArrayList<Segment> segments = null;
    @SerializedName("Stops")
    @Expose
    private Integer stops;
    @Expose
    @SerializedName("FareKey")
    private String fareKey;
    @Expose
    @SerializedName("FlyingClass")
    private String flyingClass;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. readValue uses the type
     * tag that writeValue stored, so null strings and a null stop count come back as null.
     */
    public Flight(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        fullName = (String) in.readValue(String.class.getClassLoader());
        // readList fills the given list, so it must exist before reading
        segments = new ArrayList<>();
        // Because the list is created just before this call, a null list written by writeList is
        // read back as an empty list, not as null.
        in.readList(segments, Segment.class.getClassLoader());
        stops = (Integer) in.readValue(Integer.class.getClassLoader());
        fareKey = (String) in.readValue(String.class.getClassLoader());
        flyingClass = (String) in.readValue(String.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(fullName);
        dest.writeList(segments);
        dest.writeValue(stops);
        dest.writeValue(fareKey);
        dest.writeValue(flyingClass);
    }

    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };

    public Flight() {
    }

    public String getFareKey() {
        return fareKey;
    }

    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public Integer getStops() {
        return stops;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    public void setFlyingClass(String flyingClass) {
        this.flyingClass = flyingClass;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }
}
