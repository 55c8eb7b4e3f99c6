/*
 * Describes one priced amount tied to a passenger, a pricing entry and a route through three index
 * fields, read by Gson and passed on as a Parcelable. The fields are written and read back in one
 * fixed order, with two strings between doubles, so the constructor and writeToParcel must change
 * together.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespPricingElements implements Parcelable{

    @Expose
     public double Amount;

    @Expose
     public String Category;

    @Expose
     public String Code;

    /**
     * These three indexes are doubles, so they match the same-named index fields in
     * ReviewRespPricingInfoList only by numeric value, for example 1.0.
     */
    @Expose
     public double PaxInfoIndex;

    @Expose
     public double PricingInfoIndex;

    @Expose
     public double RouteIndex;

    public ReviewRespPricingElements(Parcel in) {
        Amount = in.readDouble();
        Category = in.readString();
        Code = in.readString();
        PaxInfoIndex = in.readDouble();
        PricingInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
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

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReviewRespPricingElements> CREATOR = new Parcelable.Creator<ReviewRespPricingElements>() {
        @Override
        public ReviewRespPricingElements createFromParcel(Parcel in) {
            return new ReviewRespPricingElements(in);
        }

        @Override
        public ReviewRespPricingElements[] newArray(int size) {
            return new ReviewRespPricingElements[size];
        }
    };
}
