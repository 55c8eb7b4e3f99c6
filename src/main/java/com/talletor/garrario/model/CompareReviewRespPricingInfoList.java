/*
 * Groups the pricing of one passenger on one route: fare basis, key and type strings, three
 * indices, the PricingElements amounts and a BookingInfoList. It sits in
 * CompareReviewRespFareBreakup's list and owns two nested lists, so parceling it recurses into
 * CompareReviewRespPricingElements and CompareReviewRespBookingInfoList. The parcel layout puts
 * the three strings first, then the three indices, then PricingElements, then BookingInfoList.
 * This differs from the field declaration order; only the order shared by the constructor and
 * writeToParcel matters.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareReviewRespPricingInfoList implements Parcelable{

    @Expose
    public String FareBasisCode;
    @Expose
    public String FareKey;
    @Expose
    public String FareType;
    @SerializedName("BookingInfoList")
    @Expose
    public ArrayList<CompareReviewRespBookingInfoList> BookingInfoList;
    /**
     * Each CompareReviewRespPricingElements entry carries the same three index names; this class
     * does not compare its values with theirs.
     */
    @Expose
    public double PaxInfoIndex;
    @Expose
    public double PricingInfoIndex;
    @Expose
    public double RouteIndex;
    @SerializedName("PricingElements")
    @Expose
    public ArrayList<CompareReviewRespPricingElements> PricingElements;

    public CompareReviewRespPricingInfoList(Parcel in) {
        FareBasisCode = in.readString();
        FareKey = in.readString();
        FareType = in.readString();
        PaxInfoIndex = in.readDouble();
        PricingInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
        // PricingElements is read before BookingInfoList because writeToParcel writes it first.
        // Each list starts with its own length, and a null list is written as -1 and read back as
        // null.
        PricingElements = in.createTypedArrayList(CompareReviewRespPricingElements.CREATOR);
        BookingInfoList = in.createTypedArrayList(CompareReviewRespBookingInfoList.CREATOR);
    }

    public static final Creator<CompareReviewRespPricingInfoList> CREATOR = new Creator<CompareReviewRespPricingInfoList>() {
        @Override
        public CompareReviewRespPricingInfoList createFromParcel(Parcel in) {
            return new CompareReviewRespPricingInfoList(in);
        }

        @Override
        public CompareReviewRespPricingInfoList[] newArray(int size) {
            return new CompareReviewRespPricingInfoList[size];
        }
    };

    public static Creator<CompareReviewRespPricingInfoList> getCREATOR() {
        return CREATOR;
    }

    public String getFareBasisCode() {
        return FareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        FareBasisCode = fareBasisCode;
    }

    public String getFareKey() {
        return FareKey;
    }

    public void setFareKey(String fareKey) {
        FareKey = fareKey;
    }

    public String getFareType() {
        return FareType;
    }

    public void setFareType(String fareType) {
        FareType = fareType;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object and what the next
     * writeToParcel sends.
     */
    public ArrayList<CompareReviewRespBookingInfoList> getBookingInfoList() {
        return BookingInfoList;
    }

    public void setBookingInfoList(
            ArrayList<CompareReviewRespBookingInfoList> bookingInfoList) {
        BookingInfoList = bookingInfoList;
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public double getPricingInfoIndex() {
        return PricingInfoIndex;
    }

    public void setPricingInfoIndex(double pricingInfoIndex) {
        PricingInfoIndex = pricingInfoIndex;
    }

    public double getRouteIndex() {
        return RouteIndex;
    }

    public void setRouteIndex(double routeIndex) {
        RouteIndex = routeIndex;
    }

    public ArrayList<CompareReviewRespPricingElements> getPricingElements() {
        return PricingElements;
    }

    public void setPricingElements(
            ArrayList<CompareReviewRespPricingElements> pricingElements) {
        PricingElements = pricingElements;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FareBasisCode);
        dest.writeString(FareKey);
        dest.writeString(FareType);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(PricingInfoIndex);
        dest.writeDouble(RouteIndex);
        dest.writeTypedList(PricingElements);
        dest.writeTypedList(BookingInfoList);
    }
}
