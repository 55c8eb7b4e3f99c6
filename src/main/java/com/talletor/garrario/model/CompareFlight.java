/*
 * Holds one flight option as Gson parses it from JSON, with keys such as "Name", "Segments" and
 * "FareKey" mapped by @SerializedName, and lets it cross an Android Parcel. The Parcel constructor
 * reads the six fields in the order writeToParcel writes them: name, full name, segments, stops,
 * fare key, flying class.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareFlight implements Parcelable {

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("Segments")
    @Expose
    private ArrayList<CompareSegment> segments = null;
    @SerializedName("Stops")
    @Expose
    private Integer stops;
    @SerializedName("FareKey")
    @Expose
    private String fareKey;
    @SerializedName("FlyingClass")
    @Expose
    private String flyingClass;

    public CompareFlight(Parcel in) {
        // readValue returns whatever writeValue stored, including null, so each value is cast back
        // to its own type.
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.fullName = (String) in.readValue(String.class.getClassLoader());
        // readList appends into the list it is given, so an empty list is made first; when the
        // written list was null, readList adds nothing and segments ends up empty rather than
        // null.
        this.segments = new ArrayList<>();
        in.readList(this.segments, CompareSegment.class.getClassLoader());
        this.stops = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fareKey = (String) in.readValue(String.class.getClassLoader());
        this.flyingClass = (String) in.readValue(String.class.getClassLoader());
    }

    public CompareFlight() {}

    public String getFareKey() {
        return fareKey;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    public String getFlyingClass() {
        return flyingClass;
    }

    public void setFlyingClass(String flyingClass) {
        this.flyingClass = flyingClass;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CompareSegment> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<CompareSegment> segments) {
        this.segments = segments;
    }

    public Integer getStops() {
        return stops;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }

    public static final Parcelable.Creator<CompareFlight> CREATOR = new Parcelable.Creator<CompareFlight>() {
        @Override
        public CompareFlight createFromParcel(Parcel in) {
            return new CompareFlight(in);
        }

        @Override
        public CompareFlight[] newArray(int size) {
            return new CompareFlight[size];
        }
    };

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
}
