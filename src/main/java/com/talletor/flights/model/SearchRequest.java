/*
 * Carries the parameters of a flight search (origin, destination, dates, passenger counts, cabin,
 * airlines and stops), mapped to JSON keys by Gson and passed between components as a Parcelable.
 * Every field goes through writeValue and readValue, which tag each value with its type and keep
 * nulls, so a request with only some fields set comes through the round trip unchanged. Only
 * requestId has a getter, and the other fields have no accessors in this class. The no-arg
 * constructor yields an instance with every field null.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRequest implements Parcelable
{

    @SerializedName("RequestId")
    @Expose
    private String requestId;
    @SerializedName("RequestNo")
    @Expose
    private String requestNo;
    @SerializedName("Origin")
    @Expose
    private String origin;
    @SerializedName("Destination")
    @Expose
    private String destination;
    @SerializedName("OnwardDate")
    @Expose
    private String onwardDate;
    @SerializedName("ReturnDate")
    @Expose
    private String returnDate;
    /**
     * The counts are boxed Integers, so a key missing from the JSON leaves null rather than 0, and
     * unboxing one without a check throws NullPointerException.
     */
    @SerializedName("AdultPax")
    @Expose
    private Integer adultPax;
    @SerializedName("ChildPax")
    @Expose
    private Integer childPax;
    @SerializedName("InfantPax")
    @Expose
    private Integer infantPax;
    @SerializedName("CabinType")
    @Expose
    private String cabinType;
    @SerializedName("Airlines")
    @Expose
    private String airlines;
    @SerializedName("Stops")
    @Expose
    private Integer stops;

    public SearchRequest(Parcel in) {
        this.requestId = ((String) in.readValue((String.class.getClassLoader())));
        this.requestNo = ((String) in.readValue((String.class.getClassLoader())));
        this.origin = ((String) in.readValue((String.class.getClassLoader())));
        this.destination = ((String) in.readValue((String.class.getClassLoader())));
        this.onwardDate = ((String) in.readValue((String.class.getClassLoader())));
        this.returnDate = ((String) in.readValue((String.class.getClassLoader())));
        // Each cast must match the type that was written: writeValue stores an Integer under an
        // int tag, and readValue returns an Integer, or null when null was written.
        this.adultPax = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.childPax = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.infantPax = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.cabinType = ((String) in.readValue((String.class.getClassLoader())));
        this.airlines = ((String) in.readValue((String.class.getClassLoader())));
        this.stops = ((Integer) in.readValue((Integer.class.getClassLoader())));
    }

    public String getRequestId() {
        return requestId;
    }

    public static final Creator<SearchRequest> CREATOR = new Creator<SearchRequest>() {

        @SuppressWarnings({
                "unchecked"
        })
        public SearchRequest createFromParcel(Parcel in) {
            return new SearchRequest(in);
        }

        public SearchRequest[] newArray(int size) {
            return (new SearchRequest[size]);
        }

    }
            ;

    /**
     * The field order here must mirror the Parcel constructor exactly: twelve values, from
     * requestId to stops.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(requestId);
        dest.writeValue(requestNo);
        dest.writeValue(origin);
        dest.writeValue(destination);
        dest.writeValue(onwardDate);
        dest.writeValue(returnDate);
        dest.writeValue(adultPax);
        dest.writeValue(childPax);
        dest.writeValue(infantPax);
        dest.writeValue(cabinType);
        dest.writeValue(airlines);
        dest.writeValue(stops);
    }

    public SearchRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
