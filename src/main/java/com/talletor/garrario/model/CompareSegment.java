/*
 * Describes one flight leg of a search result: carrier and flight number, departure and arrival
 * airports with their names, terminals and times, durations, booking class and provider
 * references, plus nested lists of stop details and baggage allowances. Gson fills it from the
 * JSON keys given by @SerializedName. Parcelable support lets it travel between Android
 * components, with the two lists written by writeList and every other field by writeValue. The
 * parcel constructor must read all twenty-five entries in the same order that writeToParcel writes
 * them.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareSegment implements Parcelable
{

    /**
     * Both indexes come straight from JSON as Integer, so either may be null; this class neither
     * computes them nor checks their range.
     */
    @SerializedName("RouteIndex")
    @Expose
    private Integer routeIndex;
    @SerializedName("Index")
    @Expose
    private Integer index;
    /**
     * The airline code, its name and the operating airline are separate strings; nothing here
     * keeps a code and its name in step.
     */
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
    /**
     * Date-times are stored as the raw JSON strings; no parsing happens here, so formatting and
     * time-zone handling belong to the caller.
     */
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
     * The field must keep the exact key spelling "DepartureTermianl" in its annotation for Gson to
     * bind the value; changing the key string would leave the field null.
     */
    @SerializedName("DepartureTermianl")
    @Expose
    private String departureTermianl;
    @SerializedName("Stops")
    @Expose
    private Integer stops;
    /**
     * Duration is an Integer while TotalDuration and LayoverDuration are strings, so the values
     * cannot be compared or added without conversion; this class fixes no unit for any of them.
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
     * Null for an instance built by the no-arg constructor until Gson or a setter fills it; an
     * instance rebuilt from a Parcel always holds a list here, possibly empty.
     */
    @SerializedName("StopDetails")
    @Expose
    private ArrayList<CompareStopDetail> stopDetails = null;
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
     * Boolean rather than boolean, so a missing key leaves null, and unboxing it in a condition
     * without a null check throws.
     */
    @SerializedName("IsLegReturn")
    @Expose
    private Boolean isLegReturn;
    @SerializedName("BaggageAllowance")
    @Expose
    private ArrayList<CompareBaggageAllowance> baggageAllowance = null;
    /**
     * Android uses this creator to rebuild segments from a Parcel; newArray returns an array of
     * the given size with all slots null.
     */
    public final static Parcelable.Creator<CompareSegment> CREATOR = new Creator<CompareSegment>() {


        @SuppressWarnings({
                "unchecked"
        })
        public CompareSegment createFromParcel(Parcel in) {
            return new CompareSegment(in);
        }

        public CompareSegment[] newArray(int size) {
            return (new CompareSegment[size]);
        }

    }
            ;

    /**
     * Fields are read by position in writeToParcel's order. The two lists sit after
     * layoverDuration and at the very end, and moving either one on only one side would misread
     * every later field.
     */
    public CompareSegment(Parcel in) {
        this.routeIndex = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.index = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.airline = ((String) in.readValue(String.class.getClassLoader()));
        this.airlineName = ((String) in.readValue(String.class.getClassLoader()));
        this.flightNumber = ((String) in.readValue(String.class.getClassLoader()));
        this.operatingAirline = ((String) in.readValue(String.class.getClassLoader()));
        this.arrivalAirport = ((String) in.readValue(String.class.getClassLoader()));
        this.arrivalAirportName = ((String) in.readValue(String.class.getClassLoader()));
        this.departureAirport = ((String) in.readValue(String.class.getClassLoader()));
        this.departureAirportName = ((String) in.readValue(String.class.getClassLoader()));
        this.departureDateTime = ((String) in.readValue(String.class.getClassLoader()));
        this.arrivalDateTime = ((String) in.readValue(String.class.getClassLoader()));
        this.arrivalTerminal = ((String) in.readValue(String.class.getClassLoader()));
        this.departureTermianl = ((String) in.readValue(String.class.getClassLoader()));
        this.stops = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.duration = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.totalDuration = ((String) in.readValue(String.class.getClassLoader()));
        this.layoverDuration = ((String) in.readValue(String.class.getClassLoader()));
        // readList fills the given list, so it must exist first
        this.stopDetails = new ArrayList<>();
        // The class loader passed here is what readList uses to resolve the nested element classes
        // while reading.
        in.readList(this.stopDetails, (CompareStopDetail.class.getClassLoader()));
        this.availClass = ((String) in.readValue(String.class.getClassLoader()));
        this.bookingClass = ((String) in.readValue(String.class.getClassLoader()));
        this.providerCode = ((String) in.readValue(String.class.getClassLoader()));
        this.providerRefNo = ((String) in.readValue(String.class.getClassLoader()));
        this.isLegReturn = ((Boolean) in.readValue(Boolean.class.getClassLoader()));
        // This follows the same allocate-then-fill pattern as stopDetails. A null list written by
        // writeToParcel reads back as an empty list rather than null, unlike the scalar fields.
        this.baggageAllowance = new ArrayList<>();
        in.readList(this.baggageAllowance, (CompareBaggageAllowance.class.getClassLoader()));
    }

    /**
     * Used by Gson and by callers that build a segment through setters; every field, both lists
     * included, starts null.
     */
    public CompareSegment() {
    }

    /**
     * writeValue tags each scalar with its type so that null is preserved. writeList writes a
     * length, or -1 for null, and then writes each element with writeValue, so every element must
     * be a type Parcel can write.
     */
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
        // This is entry 19 of 25 and must stay aligned with the readList for stopDetails in the
        // parcel constructor.
        dest.writeList(stopDetails);
        dest.writeValue(availClass);
        dest.writeValue(bookingClass);
        dest.writeValue(providerCode);
        dest.writeValue(providerRefNo);
        dest.writeValue(isLegReturn);
        // This is the last entry, matching the final readList in the parcel constructor.
        dest.writeList(baggageAllowance);
    }

    /**
     * Zero means no file descriptors are carried in the parcel.
     */
    public int describeContents() {
        return 0;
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
     * Returns the stored list itself, so changes the caller makes are seen by this segment and by
     * its next parcel write.
     */
    public ArrayList<CompareBaggageAllowance> getBaggageAllowance() {
        return baggageAllowance;
    }

    public String getBookingClass() {
        return bookingClass;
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

    public Integer getDuration() {
        return duration;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public Integer getIndex() {
        return index;
    }

    public Boolean getIsLegReturn() {
        return isLegReturn;
    }

    public String getLayoverDuration() {
        return layoverDuration;
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getProviderRefNo() {
        return providerRefNo;
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    /**
     * Returns the live list, which may be null for a segment built through the no-arg constructor.
     */
    public ArrayList<CompareStopDetail> getStopDetails() {
        return stopDetails;
    }

    public Integer getStops() {
        return stops;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setArrivalAirport(String arrivalAirport) {
        this.arrivalAirport = arrivalAirport;
    }

    public void setArrivalAirportName(String arrivalAirportName) {
        this.arrivalAirportName = arrivalAirportName;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    public void setAvailClass(String availClass) {
        this.availClass = availClass;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setBaggageAllowance(ArrayList<CompareBaggageAllowance> baggageAllowance) {
        this.baggageAllowance = baggageAllowance;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public void setDepartureAirport(String departureAirport) {
        this.departureAirport = departureAirport;
    }

    public void setDepartureAirportName(String departureAirportName) {
        this.departureAirportName = departureAirportName;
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

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setIsLegReturn(Boolean isLegReturn) {
        this.isLegReturn = isLegReturn;
    }

    public void setLayoverDuration(String layoverDuration) {
        this.layoverDuration = layoverDuration;
    }

    public void setOperatingAirline(String operatingAirline) {
        this.operatingAirline = operatingAirline;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setProviderRefNo(String providerRefNo) {
        this.providerRefNo = providerRefNo;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

    /**
     * Null is accepted here; after a parcel round trip it comes back as an empty list.
     */
    public void setStopDetails(ArrayList<CompareStopDetail> stopDetails) {
        this.stopDetails = stopDetails;
    }

    public void setStops(Integer stops) {
        this.stops = stops;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }
}
