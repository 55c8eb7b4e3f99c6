/*
 * Holds one booking entry from JSON: four Integer indexes, a booking class and status, three PNR
 * strings and a ticket number. The entry is carried through a Parcel with writeValue and
 * readValue, which keep null values intact. The class only stores the index numbers and never
 * checks them against any list. The Parcel constructor depends on the exact write order in
 * writeToParcel.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompareBookingInfoList implements Parcelable {

    /**
     * The four index fields are boxed, so a missing JSON value stays null; code that unboxes them
     * must handle that case.
     */
    @SerializedName("BookingInfoIndex")
    @Expose
    private Integer bookingInfoIndex;

    @SerializedName("RouteIndex")
    @Expose
    private Integer routeIndex;

    @SerializedName("PaxInfoIndex")
    @Expose
    private Integer paxInfoIndex;

    @SerializedName("SegmentIndex")
    @Expose
    private Integer segmentIndex;

    @SerializedName("BookingClass")
    @Expose
    private String bookingClass;

    @SerializedName("BookingStatus")
    @Expose
    private String bookingStatus;

    @SerializedName("AirlinePNR")
    @Expose
    private String airlinePNR;

    @SerializedName("GdsPNR")
    @Expose
    private String gdsPNR;

    @SerializedName("VendorPNR")
    @Expose
    private String vendorPNR;

    @SerializedName("TicketNumber")
    @Expose
    private String ticketNumber;

    /**
     * Reads ten values in write order, four Integers and then six Strings. A mismatch either casts
     * a String to Integer and throws, or silently swaps two string fields such as gdsPNR and
     * vendorPNR.
     */
    public CompareBookingInfoList(Parcel in) {
        bookingInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        bookingClass = (String) in.readValue(String.class.getClassLoader());
        bookingStatus = (String) in.readValue(String.class.getClassLoader());
        airlinePNR = (String) in.readValue(String.class.getClassLoader());
        gdsPNR = (String) in.readValue(String.class.getClassLoader());
        vendorPNR = (String) in.readValue(String.class.getClassLoader());
        ticketNumber = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the Parcel constructor; a new field goes in the same
        // position in both methods.
        dest.writeValue(bookingInfoIndex);
        dest.writeValue(routeIndex);
        dest.writeValue(paxInfoIndex);
        dest.writeValue(segmentIndex);
        dest.writeValue(bookingClass);
        dest.writeValue(bookingStatus);
        dest.writeValue(airlinePNR);
        dest.writeValue(gdsPNR);
        dest.writeValue(vendorPNR);
        dest.writeValue(ticketNumber);
    }

    /**
     * Empty instance for Gson or callers to fill; all ten fields start as null.
     */
    public CompareBookingInfoList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an entry and newArray to size a typed array.
     */
    public static final Parcelable.Creator<CompareBookingInfoList> CREATOR = new Parcelable.Creator<CompareBookingInfoList>() {
        @Override
        public CompareBookingInfoList createFromParcel(Parcel in) {
            return new CompareBookingInfoList(in);
        }

        @Override
        public CompareBookingInfoList[] newArray(int size) {
            return new CompareBookingInfoList[size];
        }
    };

    /**
     * Accessors store and return values as given, with no trimming or validation.
     */
    public String getAirlinePNR() {
        return airlinePNR;
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public Integer getBookingInfoIndex() {
        return bookingInfoIndex;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getGdsPNR() {
        return gdsPNR;
    }

    public Integer getPaxInfoIndex() {
        return paxInfoIndex;
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getVendorPNR() {
        return vendorPNR;
    }

    public void setAirlinePNR(String airlinePNR) {
        this.airlinePNR = airlinePNR;
    }

    public void setBookingClass(String bookingClass) {
        this.bookingClass = bookingClass;
    }

    public void setBookingInfoIndex(Integer bookingInfoIndex) {
        this.bookingInfoIndex = bookingInfoIndex;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setGdsPNR(String gdsPNR) {
        this.gdsPNR = gdsPNR;
    }

    public void setPaxInfoIndex(Integer paxInfoIndex) {
        this.paxInfoIndex = paxInfoIndex;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setVendorPNR(String vendorPNR) {
        this.vendorPNR = vendorPNR;
    }
}
