/*
 * Carries fare amounts as doubles, filled from JSON by Gson and passed between components as a
 * Parcelable, with getters for read access. The Parcel constructor reads the six doubles in
 * exactly the order writeToParcel writes them, so a new field must go at the same position in
 * both.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespFareSummary implements Parcelable{

    @Expose
    public double BaseFare;

    @Expose
    public double Discount;

    @Expose
    public double Markup;

    @Expose
    public double Taxes;

    public double TotalFare;
    public double TotalMiles;

    public double getBaseFare() {
        return BaseFare;
    }

    public double getDiscount() {
        return Discount;
    }

    public double getMarkup() {
        return Markup;
    }

    public double getTaxes() {
        return Taxes;
    }

    public double getTotalFare() {
        return TotalFare;
    }

    public double getTotalMiles() {
        return TotalMiles;
    }

    public ReviewRespFareSummary(Parcel in) {
        BaseFare = in.readDouble();
        Discount = in.readDouble();
        Markup = in.readDouble();
        Taxes = in.readDouble();
        TotalFare = in.readDouble();
        TotalMiles = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(BaseFare);
        dest.writeDouble(Discount);
        dest.writeDouble(Markup);
        dest.writeDouble(Taxes);
        dest.writeDouble(TotalFare);
        dest.writeDouble(TotalMiles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReviewRespFareSummary> CREATOR = new Parcelable.Creator<ReviewRespFareSummary>() {
        @Override
        public ReviewRespFareSummary createFromParcel(Parcel in) {
            return new ReviewRespFareSummary(in);
        }

        @Override
        public ReviewRespFareSummary[] newArray(int size) {
            return new ReviewRespFareSummary[size];
        }
    };
}
