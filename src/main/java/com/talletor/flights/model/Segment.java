/*
 * Describes one flight segment: its indexes, airline and flight number, airports, times,
 * terminals, stops, durations, stop details, baggage allowances, booking classes, provider
 * references and a return-leg flag, mapped from JSON keys by Gson and passed between components as
 * a Parcelable. Scalar fields travel through writeValue and readValue, which tag each value and
 * keep nulls, while the two lists travel through writeList and readList. The Parcel constructor
 * and writeToParcel must keep the same order, which differs from the field declaration order. The
 * setters let a caller build or adjust a segment after the no-arg constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Segment implements Parcelable
{

    /**
     * These boxed Integers stay null when the JSON key is missing; routeIndex and index have no
     * getter in this class.
     */
    @SerializedName("RouteIndex")
    @Expose
    private Integer routeIndex;
    @SerializedName("Index")
    @Expose
    private Integer index;
    @SerializedName("Airline")
    @Expose
    private String airline;
    @SerializedName("AirlineName")
    @Expose
    private String airlineName;
    @SerializedName("FlightNumber")
    @Expose
    private String flightNumber;
    @SerializedName("OperatingAirline")
    @Expose
    private String operatingAirline;
    @SerializedName("ArrivalAirport")
    @Expose
    private String arrivalAirport;
    @SerializedName("ArrivalAirportName")
    @Expose
    private String arrivalAirportName;
    @SerializedName("DepartureAirport")
    @Expose
    private String departureAirport;
    @SerializedName("DepartureAirportName")
    @Expose
    private String departureAirportName;
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;
    @SerializedName("ArrivalTerminal")
    @Expose
    private String arrivalTerminal;
    /**
     * The JSON key, field, getter and setter all use the spelling DepartureTermianl. Changing the
     * SerializedName value would make Gson look for a different key and leave this field null.
     */
    @SerializedName("DepartureTermianl")
    @Expose
    private String departureTermianl;
    @SerializedName("Stops")
    @Expose
    private Integer stops;
    /**
     * duration is an Integer, while totalDuration and layoverDuration below are Strings kept
     * exactly as received, with no unit conversion here.
     */
    @SerializedName("Duration")
    @Expose
    private Integer duration;
    @SerializedName("TotalDuration")
    @Expose
    private String totalDuration;
    @SerializedName("LayoverDuration")
    @Expose
    private String layoverDuration;
    /**
     * Both lists default to null and stay null if the JSON leaves them out. After a Parcel round
     * trip they are never null, because the constructor always creates fresh lists.
     */
    @SerializedName("StopDetails")
    @Expose
    private ArrayList<StopDetail> stopDetails = null;
    @SerializedName("BaggageAllowance")
    @Expose
    private ArrayList<BaggageAllowance> baggageAllowance = null;
    @SerializedName("AvailClass")
    @Expose
    private String availClass;
    @SerializedName("BookingClass")
    @Expose
    private String bookingClass;
    @SerializedName("ProviderCode")
    @Expose
    private String providerCode;
    @SerializedName("ProviderRefNo")
    @Expose
    private String providerRefNo;
    /**
     * A Boolean rather than a boolean, so a missing key stays null and readValue returns null for
     * it.
     */
    @SerializedName("IsLegReturn")
    @Expose
    private Boolean isLegReturn;

    public Segment(Parcel in) {
        this.routeIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.index = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.airline = ((String) in.readValue((String.class.getClassLoader())));
        this.airlineName = ((String) in.readValue((String.class.getClassLoader())));
        this.flightNumber = ((String) in.readValue((String.class.getClassLoader())));
        this.operatingAirline = ((String) in.readValue((String.class.getClassLoader())));
        this.arrivalAirport = ((String) in.readValue((String.class.getClassLoader())));
        this.arrivalAirportName = ((String) in.readValue((String.class.getClassLoader())));
        this.departureAirport = ((String) in.readValue((String.class.getClassLoader())));
        this.departureAirportName = ((String) in.readValue((String.class.getClassLoader())));
        this.departureDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.arrivalDateTime = ((String) in.readValue((String.class.getClassLoader())));
        this.arrivalTerminal = ((String) in.readValue((String.class.getClassLoader())));
        this.departureTermianl = ((String) in.readValue((String.class.getClassLoader())));
        this.stops = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.duration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.totalDuration = ((String) in.readValue((String.class.getClassLoader())));
        this.layoverDuration = ((String) in.readValue((String.class.getClassLoader())));
        // readList fills an existing list, so it needs one to add to
        this.stopDetails = new ArrayList<>();
        // stopDetails is read right after layoverDuration because writeToParcel writes it there,
        // between the duration strings and availClass.
        in.readList(this.stopDetails, (StopDetail.class.getClassLoader()));
        this.availClass = ((String) in.readValue((String.class.getClassLoader())));
        this.bookingClass = ((String) in.readValue((String.class.getClassLoader())));
        this.providerCode = ((String) in.readValue((String.class.getClassLoader())));
        this.providerRefNo = ((String) in.readValue((String.class.getClassLoader())));
        this.isLegReturn = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
        // baggageAllowance is declared before availClass but travels last in the Parcel, matching
        // the writeList at the end of writeToParcel. A null list written there reads back as an
        // empty list.
        this.baggageAllowance = new ArrayList<>();
        in.readList(this.baggageAllowance, (BaggageAllowance.class.getClassLoader()));
    }

    public String getAirline() {
        return airline;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getArrivalAirport() {
        return arrivalAirport;
    }

    public String getArrivalAirportName() {
        return arrivalAirportName;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public String getAvailClass() {
        return availClass;
    }

    /**
     * Returns the segment's own list, so changes the caller makes are seen by this segment and by
     * the next writeToParcel.
     */
    public ArrayList<BaggageAllowance> getBaggageAllowance() {
        return baggageAllowance;
    }

    public String getDepartureAirport() {
        return departureAirport;
    }

    public String getDepartureAirportName() {
        return departureAirportName;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getDepartureTermianl() {
        return departureTermianl;
    }

    /**
     * Returns null when the JSON had no Duration, so callers unboxing it to int must check first.
     */
    public Integer getDuration() {
        return duration;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public ArrayList<StopDetail> getStopDetails() {
        return stopDetails;
    }

    public Integer getStops() {
        return stops;
    }

    /**
     * Parcel looks this field up by reflection when a Segment was written with writeValue or
     * writeList, for example inside another model's list.
     */
    public static final Creator<Segment> CREATOR = new Creator<Segment>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Segment createFromParcel(Parcel in) {
            return new Segment(in);
        }

        public Segment[] newArray(int size) {
            return (new Segment[size]);
        }

    }
            ;

    /**
     * The order here is the contract with the Parcel constructor: eighteen scalar values, then
     * stopDetails, five more values, then baggageAllowance. A field added in one place but not the
     * other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(routeIndex);
        dest.writeValue(index);
        dest.writeValue(airline);
        dest.writeValue(airlineName);
        dest.writeValue(flightNumber);
        dest.writeValue(operatingAirline);
        dest.writeValue(arrivalAirport);
        dest.writeValue(arrivalAirportName);
        dest.writeValue(departureAirport);
        dest.writeValue(departureAirportName);
        dest.writeValue(departureDateTime);
        dest.writeValue(arrivalDateTime);
        dest.writeValue(arrivalTerminal);
        dest.writeValue(departureTermianl);
        dest.writeValue(stops);
        dest.writeValue(duration);
        dest.writeValue(totalDuration);
        dest.writeValue(layoverDuration);
        dest.writeList(stopDetails);
        dest.writeValue(availClass);
        dest.writeValue(bookingClass);
        dest.writeValue(providerCode);
        dest.writeValue(providerRefNo);
        dest.writeValue(isLegReturn);
        dest.writeList(baggageAllowance);
    }

    /**
     * Leaves every field null, including both lists, until the setters fill them.
     */
    public Segment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The setters cover only the airline, flight number, airport, time, terminal and duration
     * fields, and the other fields have no setter here.
     */
    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public void setDepartureTermianl(String departureTermianl) {
        this.departureTermianl = departureTermianl;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

}
