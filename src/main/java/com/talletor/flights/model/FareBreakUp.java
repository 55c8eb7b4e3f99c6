/*
 * Groups the pricing and booking entries for one passenger, identified by a pax type and a pax
 * index. They are parceled in field order: two values written with writeValue, then the
 * PricingInfoList list, then the BookingInfoList list.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareBreakUp implements Parcelable {

    @SerializedName("PaxType")
    @Expose
    private String paxType;
    @SerializedName("PaxInfoIndex")
    @Expose
    private Integer paxInfoIndex;
    @SerializedName("PricingInfoList")
    @Expose
    private ArrayList<PricingInfoList> pricingInfoList = null;
    @SerializedName("BookingInfoList")
    @Expose
    private ArrayList<BookingInfoList> bookingInfoList = null;
    public final static Parcelable.Creator<FareBreakUp> CREATOR = new Creator<FareBreakUp>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FareBreakUp createFromParcel(Parcel in) {
            return new FareBreakUp(in);
        }

        public FareBreakUp[] newArray(int size) {
            return (new FareBreakUp[size]);
        }

    }
            ;

    public FareBreakUp(Parcel in) {
        this.paxType = ((String) in.readValue((String.class.getClassLoader())));
        // paxInfoIndex is a boxed Integer written with writeValue, so a missing index stays null
        // across parceling instead of becoming 0.
        this.paxInfoIndex = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList fills existing lists
        this.pricingInfoList = new ArrayList<>();
        // The pricing list must be read before the booking list because writeToParcel writes them
        // in that order; readList appends into the new list, and a null list comes back empty.
        in.readList(this.pricingInfoList, (PricingInfoList.class.getClassLoader()));
        this.bookingInfoList = new ArrayList<>();
        in.readList(this.bookingInfoList, (BookingInfoList.class.getClassLoader()));
    }

    public FareBreakUp() {
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this object.
     */
    public ArrayList<BookingInfoList> getBookingInfoList() {
        return bookingInfoList;
    }

    public ArrayList<PricingInfoList> getPricingInfoList() {
        return pricingInfoList;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paxType);
        dest.writeValue(paxInfoIndex);
        dest.writeList(pricingInfoList);
        dest.writeList(bookingInfoList);
    }

    public int describeContents() {
        return 0;
    }

}
