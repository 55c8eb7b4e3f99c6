/*
 * Represents one priced component of a fare: an amount with its category and code, tagged with
 * three indices for passenger, pricing info and route. Instances sit in the PricingElements list
 * of CompareReviewRespPricingInfoList, are written there with writeTypedList and are rebuilt
 * through CREATOR. The constructor and writeToParcel share one order: amount, category, code, then
 * the three indices.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CompareReviewRespPricingElements implements Parcelable{

    @Expose
    public double Amount;
    @Expose
    public String Category;
    @Expose
    public String Code;
    /**
     * These three indices are doubles taken from JSON. Nothing in this class checks their range or
     * whether they are whole numbers.
     */
    @Expose
    public double PaxInfoIndex;
    @Expose
    public double PricingInfoIndex;
    @Expose
    public double RouteIndex;

    public CompareReviewRespPricingElements(Parcel in) {
        Amount = in.readDouble();
        Category = in.readString();
        Code = in.readString();
        PaxInfoIndex = in.readDouble();
        PricingInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
    }

    public static final Creator<CompareReviewRespPricingElements> CREATOR = new Creator<CompareReviewRespPricingElements>() {
        @Override
        public CompareReviewRespPricingElements createFromParcel(Parcel in) {
            return new CompareReviewRespPricingElements(in);
        }

        @Override
        public CompareReviewRespPricingElements[] newArray(int size) {
            return new CompareReviewRespPricingElements[size];
        }
    };

    public static Creator<CompareReviewRespPricingElements> getCREATOR() {
        return CREATOR;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Amount);
        dest.writeString(Category);
        dest.writeString(Code);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(PricingInfoIndex);
        dest.writeDouble(RouteIndex);
    }
}
