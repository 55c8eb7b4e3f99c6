/*
 * Carries the money totals of one fare as doubles: base fare, discount, markup, taxes, total fare
 * and total miles. Nothing here computes one figure from the others; each value is whatever the
 * JSON or the parcel supplied. It is parceled as six consecutive doubles, read back in the same
 * order by the Parcel constructor, and nested in CompareReviewRespFare through writeParcelable.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CompareReviewRespFareSummary implements Parcelable{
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

    public CompareReviewRespFareSummary(Parcel in) {
        BaseFare = in.readDouble();
        Discount = in.readDouble();
        Markup = in.readDouble();
        Taxes = in.readDouble();
        TotalFare = in.readDouble();
        TotalMiles = in.readDouble();
    }

    public static final Creator<CompareReviewRespFareSummary> CREATOR = new Creator<CompareReviewRespFareSummary>() {
        @Override
        public CompareReviewRespFareSummary createFromParcel(Parcel in) {
            return new CompareReviewRespFareSummary(in);
        }

        @Override
        public CompareReviewRespFareSummary[] newArray(int size) {
            return new CompareReviewRespFareSummary[size];
        }
    };

    public static Creator<CompareReviewRespFareSummary> getCREATOR() {
        return CREATOR;
    }

    public double getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(double baseFare) {
        BaseFare = baseFare;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getMarkup() {
        return Markup;
    }

    public void setMarkup(double markup) {
        Markup = markup;
    }

    public double getTaxes() {
        return Taxes;
    }

    public void setTaxes(double taxes) {
        Taxes = taxes;
    }

    public double getTotalFare() {
        return TotalFare;
    }

    public void setTotalFare(double totalFare) {
        TotalFare = totalFare;
    }

    public double getTotalMiles() {
        return TotalMiles;
    }

    public void setTotalMiles(double totalMiles) {
        TotalMiles = totalMiles;
    }

    @Override
    public int describeContents() {
        return 0;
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
}
