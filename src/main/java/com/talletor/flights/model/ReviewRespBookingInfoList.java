/*
 * One booking record from a review response, with airline, GDS and vendor PNR references, booking
 * class and status, a ticket number, and the indices that link it to a route, segment and
 * passenger. The indices are held as doubles, so they parcel through writeDouble and readDouble,
 * interleaved with the strings in field order. The constructor must mirror writeToParcel exactly.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespBookingInfoList implements Parcelable {

    @Expose
    public String AirlinePNR;
    @Expose
    public String BookingClass;
    /**
     * Held as a double, so a JSON index of 2 is stored as 2.0.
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
     * Reads in writeToParcel's sequence: two strings, a double, two strings, three doubles, then
     * two strings.
     */
    public ReviewRespBookingInfoList(Parcel in) {
        AirlinePNR = in.readString();
        BookingClass = in.readString();
        BookingInfoIndex = in.readDouble();
        BookingStatus = in.readString();
        GdsPNR = in.readString();
        PaxInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
        SegmentIndex = in.readDouble();
        TicketNumber = in.readString();
        VendorPNR = in.readString();
    }

    public static final Creator<ReviewRespBookingInfoList> CREATOR = new Creator<ReviewRespBookingInfoList>() {
        @Override
        public ReviewRespBookingInfoList createFromParcel(Parcel in) {
            return new ReviewRespBookingInfoList(in);
        }

        @Override
        public ReviewRespBookingInfoList[] newArray(int size) {
            return new ReviewRespBookingInfoList[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are among the parcelled contents.
     */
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
}
