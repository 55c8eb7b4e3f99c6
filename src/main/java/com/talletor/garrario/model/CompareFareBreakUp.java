/*
 * Holds the fare breakdown for one passenger type: a type string, an index, and lists of
 * ComparePricingInfoList and CompareBookingInfoList. Unlike the typed-list models in this package,
 * it parcels with writeValue and writeList, which tag every value with its type. readValue and
 * readList can then restore boxed and null values. The order is paxType, paxInfoIndex, pricing
 * list, booking list.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareFareBreakUp implements Parcelable {

    @Expose
    @SerializedName("PaxType")
    private String paxType;
    @Expose
    @SerializedName("PaxInfoIndex")
    private Integer paxInfoIndex;
    @Expose
    @SerializedName("PricingInfoList")
    private ArrayList<ComparePricingInfoList> pricingInfoList = null;
    @Expose
    @SerializedName("BookingInfoList")
    private ArrayList<CompareBookingInfoList> bookingInfoList = null;

    public CompareFareBreakUp(Parcel in) {
        // readValue returns whatever type was tagged on write, so a null written by writeValue
        // comes back as null.
        paxType = (String) in.readValue(String.class.getClassLoader());
        // The index is kept as a boxed Integer, so a missing index stays null instead of becoming
        // 0.
        paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills an existing list, so the targets must not be null
        pricingInfoList = new ArrayList<>();
        // readList resolves each element's class with the given loader. If a null list was
        // written, readList adds nothing, so a null list comes back as an empty one.
        in.readList(pricingInfoList, ComparePricingInfoList.class.getClassLoader());
        bookingInfoList = new ArrayList<>();
        in.readList(bookingInfoList, CompareBookingInfoList.class.getClassLoader());
    }

    public static final Creator<CompareFareBreakUp> CREATOR = new Creator<CompareFareBreakUp>() {
        @Override
        public CompareFareBreakUp createFromParcel(Parcel in) {
            return new CompareFareBreakUp(in);
        }

        @Override
        public CompareFareBreakUp[] newArray(int size) {
            return new CompareFareBreakUp[size];
        }
    };

    /**
     * Leaves every field null, including both lists, until they are set.
     */
    public CompareFareBreakUp() {

    }

    public String getPaxType() {
        return paxType;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    public Integer getPaxInfoIndex() {
        return paxInfoIndex;
    }

    public void setPaxInfoIndex(Integer paxInfoIndex) {
        this.paxInfoIndex = paxInfoIndex;
    }

    public ArrayList<ComparePricingInfoList> getPricingInfoList() {
        return pricingInfoList;
    }

    public void setPricingInfoList(ArrayList<ComparePricingInfoList> pricingInfoList) {
        this.pricingInfoList = pricingInfoList;
    }

    public ArrayList<CompareBookingInfoList> getBookingInfoList() {
        return bookingInfoList;
    }

    public void setBookingInfoList(ArrayList<CompareBookingInfoList> bookingInfoList) {
        this.bookingInfoList = bookingInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paxType);
        dest.writeValue(paxInfoIndex);
        // writeList writes each element with writeValue, so elements must be types Parcel can
        // write, such as Parcelables.
        dest.writeList(pricingInfoList);
        dest.writeList(bookingInfoList);
    }
}
