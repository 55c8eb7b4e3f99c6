/*
 * Holds one booking entry of a fare breakdown, filled from JSON through Gson's field annotations
 * and passed between Android components as a Parcelable. The Parcel constructor reads the ten
 * fields back in exactly the order writeToParcel writes them, and the platform rebuilds instances
 * through CREATOR. Only the booking class has a getter here.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingInfoList implements Parcelable
{

    /**
     * The four indexes are boxed Integers, so a key missing from the JSON stays null and is still
     * null after parceling, which a primitive int could not express.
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
     * The platform calls this to recreate instances from a Parcel and to allocate typed arrays;
     * newArray returns an array of nulls of the requested size.
     */
    public final static Parcelable.Creator<BookingInfoList> CREATOR = new Creator<BookingInfoList>() {


        @SuppressWarnings({
                "unchecked"
        })
        public BookingInfoList createFromParcel(Parcel in) {
            return new BookingInfoList(in);
        }

        public BookingInfoList[] newArray(int size) {
            return (new BookingInfoList[size]);
        }

    }
            ;

    /**
     * Each value is read with readValue, which uses the type tag stored by writeValue, so null
     * fields come back as null; reordering any line here or in writeToParcel shifts every later
     * field.
     */
    public BookingInfoList(Parcel in) {
        this.bookingInfoIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.routeIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.paxInfoIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.segmentIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.bookingClass = ((String) in.readValue((String.class.getClassLoader())));
        this.bookingStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.airlinePNR = ((String) in.readValue((String.class.getClassLoader())));
        this.gdsPNR = ((String) in.readValue((String.class.getClassLoader())));
        this.vendorPNR = ((String) in.readValue((String.class.getClassLoader())));
        this.ticketNumber = ((String) in.readValue((String.class.getClassLoader())));
    }

    public BookingInfoList() {
    }

    public String getBookingClass() {
        return bookingClass;
    }

    public void writeToParcel(Parcel dest, int flags) {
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

    public int describeContents() {
        return 0;
    }

}
