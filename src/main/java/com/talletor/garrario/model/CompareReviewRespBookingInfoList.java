/*
 * Holds one booking record from a review response: the airline, GDS and vendor record locators,
 * booking class and status, a ticket number, and four indexes linking it to a booking, passenger,
 * route and segment. Gson fills the public @Expose fields, and the object moves as a Parcel. The
 * Parcel constructor reads the fields in the order writeToParcel writes them, and CREATOR and
 * getCREATOR both hand out that factory.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CompareReviewRespBookingInfoList  implements Parcelable {

    @Expose
    public String AirlinePNR;
    @Expose
    public String BookingClass;
    /**
     * The indexes are doubles, so a JSON value of 2 is held as 2.0, and an index missing from the
     * JSON stays 0.0.
     */
    @Expose
    public double BookingInfoIndex;
    @Expose
    public String BookingStatus;
    @Expose
    public String GdsPNR;
    @Expose
    public double PaxInfoIndex;
    @Expose
    public double RouteIndex;
    @Expose
    public double SegmentIndex;
    @Expose
    public String TicketNumber;
    @Expose
    public String VendorPNR;

    /**
     * This is the only declared constructor. It reads strings and doubles alternately, in exactly
     * the order writeToParcel writes them.
     */
    public CompareReviewRespBookingInfoList(Parcel in) {
        AirlinePNR = in.readString();
        BookingClass = in.readString();
        // The doubles must be read with readDouble at these positions. Reading them as strings or
        // ints would misalign every field that follows.
        BookingInfoIndex = in.readDouble();
        BookingStatus = in.readString();
        GdsPNR = in.readString();
        PaxInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
        SegmentIndex = in.readDouble();
        TicketNumber = in.readString();
        VendorPNR = in.readString();
    }

    public static final Creator<CompareReviewRespBookingInfoList> CREATOR = new Creator<CompareReviewRespBookingInfoList>() {
        @Override
        public CompareReviewRespBookingInfoList createFromParcel(Parcel in) {
            return new CompareReviewRespBookingInfoList(in);
        }

        @Override
        public CompareReviewRespBookingInfoList[] newArray(int size) {
            return new CompareReviewRespBookingInfoList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AirlinePNR);
        dest.writeString(BookingClass);
        dest.writeDouble(BookingInfoIndex);
        dest.writeString(BookingStatus);
        dest.writeString(GdsPNR);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(RouteIndex);
        dest.writeDouble(SegmentIndex);
        dest.writeString(TicketNumber);
        dest.writeString(VendorPNR);
    }

    /**
     * Returns the static CREATOR, the same factory the Android runtime finds by field name.
     */
    public static Creator<CompareReviewRespBookingInfoList> getCREATOR() {
        return CREATOR;
    }

    public String getAirlinePNR() {
        return AirlinePNR;
    }

    public void setAirlinePNR(String airlinePNR) {
        AirlinePNR = airlinePNR;
    }

    public String getBookingClass() {
        return BookingClass;
    }

    public void setBookingClass(String bookingClass) {
        BookingClass = bookingClass;
    }

    /**
     * Returns the raw double. A caller that needs an integer index has to convert it, for example
     * 3.0 to 3.
     */
    public double getBookingInfoIndex() {
        return BookingInfoIndex;
    }

    public void setBookingInfoIndex(double bookingInfoIndex) {
        BookingInfoIndex = bookingInfoIndex;
    }

    public String getBookingStatus() {
        return BookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        BookingStatus = bookingStatus;
    }

    public String getGdsPNR() {
        return GdsPNR;
    }

    public void setGdsPNR(String gdsPNR) {
        GdsPNR = gdsPNR;
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public double getRouteIndex() {
        return RouteIndex;
    }

    public void setRouteIndex(double routeIndex) {
        RouteIndex = routeIndex;
    }

    public double getSegmentIndex() {
        return SegmentIndex;
    }

    public void setSegmentIndex(double segmentIndex) {
        SegmentIndex = segmentIndex;
    }

    public String getTicketNumber() {
        return TicketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        TicketNumber = ticketNumber;
    }

    public String getVendorPNR() {
        return VendorPNR;
    }

    public void setVendorPNR(String vendorPNR) {
        VendorPNR = vendorPNR;
    }


}
