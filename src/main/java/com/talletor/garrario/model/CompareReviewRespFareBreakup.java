/*
 * Describes the fare for one passenger type: a passenger index, a type string and the pricing
 * entries that apply to it, each a CompareReviewRespPricingInfoList. It is an element of
 * CompareReviewRespFare's breakup list and is rebuilt through CREATOR when that list is read from
 * a parcel. The fields are written and read in one fixed order: index, type, then the pricing
 * list.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareReviewRespFareBreakup implements Parcelable{
    /**
     * Kept as a double, so a JSON value of 2 is stored and parceled as 2.0.
     */
    @Expose
    public double PaxInfoIndex;
    @Expose
    public String PaxType;
    @SerializedName("PricingInfoList")
    @Expose
    public ArrayList<CompareReviewRespPricingInfoList> PricingInfoList;

    public CompareReviewRespFareBreakup(Parcel in) {
        PaxInfoIndex = in.readDouble();
        PaxType = in.readString();
        // Each pricing entry rebuilds its own nested element and booking lists. A list written as
        // null stays null.
        PricingInfoList = in.createTypedArrayList(CompareReviewRespPricingInfoList.CREATOR);
    }

    public static final Creator<CompareReviewRespFareBreakup> CREATOR = new Creator<CompareReviewRespFareBreakup>() {
        @Override
        public CompareReviewRespFareBreakup createFromParcel(Parcel in) {
            return new CompareReviewRespFareBreakup(in);
        }

        @Override
        public CompareReviewRespFareBreakup[] newArray(int size) {
            return new CompareReviewRespFareBreakup[size];
        }
    };

    public static Creator<CompareReviewRespFareBreakup> getCREATOR() {
        return CREATOR;
    }

    public double getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public void setPaxInfoIndex(double paxInfoIndex) {
        PaxInfoIndex = paxInfoIndex;
    }

    public String getPaxType() {
        return PaxType;
    }

    public void setPaxType(String paxType) {
        PaxType = paxType;
    }

    public ArrayList<CompareReviewRespPricingInfoList> getPricingInfoList() {
        return PricingInfoList;
    }

    public void setPricingInfoList(
            ArrayList<CompareReviewRespPricingInfoList> pricingInfoList) {
        PricingInfoList = pricingInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(PaxInfoIndex);
        dest.writeString(PaxType);
        dest.writeTypedList(PricingInfoList);
    }
}
