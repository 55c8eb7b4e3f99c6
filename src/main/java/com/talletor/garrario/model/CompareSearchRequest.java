/*
 * Holds the parameters of one flight search: route, dates, passenger counts by age band, cabin,
 * airline and stop preferences. Gson maps it to and from capitalised JSON keys such as "Origin"
 * and "AdultPax", and Android can pass it between components as a Parcel. The parcel constructor
 * reads the twelve fields in exactly the order writeToParcel writes them, so the two must always
 * change together. Every field is a String or a boxed type, so null survives the parcel round
 * trip.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompareSearchRequest implements Parcelable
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
    /**
     * Dates are kept as raw strings; nothing here parses or checks their format, and null is
     * stored as is.
     */
    @SerializedName("OnwardDate")
    @Expose
    private String onwardDate;
    @SerializedName("ReturnDate")
    @Expose
    private String returnDate;
    /**
     * Passenger counts are Integer rather than int, so an absent JSON value stays null instead of
     * becoming 0, and callers that unbox them must handle null.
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
    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray returns an array of
     * the requested size with every slot null.
     */
    public final static Creator<CompareSearchRequest> CREATOR = new Creator<CompareSearchRequest>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CompareSearchRequest createFromParcel(Parcel in) {
            return new CompareSearchRequest(in);
        }

        public CompareSearchRequest[] newArray(int size) {
            return (new CompareSearchRequest[size]);
        }

    }
            ;

    /**
     * Values are read by position: each readValue takes the next tagged value, so swapping two
     * lines here without swapping them in writeToParcel would, for example, put the origin into
     * requestId.
     */
    public CompareSearchRequest(Parcel in) {
        this.requestId = ((String) in.readValue(String.class.getClassLoader()));
        this.requestNo = ((String) in.readValue(String.class.getClassLoader()));
        this.origin = ((String) in.readValue(String.class.getClassLoader()));
        this.destination = ((String) in.readValue(String.class.getClassLoader()));
        this.onwardDate = ((String) in.readValue(String.class.getClassLoader()));
        this.returnDate = ((String) in.readValue(String.class.getClassLoader()));
        this.adultPax = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.childPax = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.infantPax = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.cabinType = ((String) in.readValue(String.class.getClassLoader()));
        this.airlines = ((String) in.readValue(String.class.getClassLoader()));
        this.stops = ((Integer) in.readValue(Integer.class.getClassLoader()));
    }

    /**
     * writeValue tags each value with its type, which lets readValue restore Strings and Integers,
     * nulls included, without separate presence flags; the flags argument is not used.
     */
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

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Gson and by code that builds a request through setters; every field starts null.
     */
    public CompareSearchRequest() {
    }

    public Integer getAdultPax() {
        return adultPax;
    }

    public String getAirlines() {
        return airlines;
    }

    public String getCabinType() {
        return cabinType;
    }

    public Integer getChildPax() {
        return childPax;
    }

    public String getDestination() {
        return destination;
    }

    public Integer getInfantPax() {
        return infantPax;
    }

    public String getOnwardDate() {
        return onwardDate;
    }

    public String getOrigin() {
        return origin;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public Integer getStops() {
        return stops;
    }

    public void setAdultPax(Integer adultPax) {
        this.adultPax = adultPax;
    }

    public void setAirlines(String airlines) {
        this.airlines = airlines;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public void setChildPax(Integer childPax) {
        this.childPax = childPax;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setInfantPax(Integer infantPax) {
        this.infantPax = infantPax;
    }

    public void setOnwardDate(String onwardDate) {
        this.onwardDate = onwardDate;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }
}
