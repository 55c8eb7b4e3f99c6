/*
 * Holds the search-time fare figures as strings rather than doubles, so values stay as text and no
 * arithmetic happens here. The six strings go to the parcel in a fixed order that differs from the
 * declaration order: base fare, discount, taxes, total fare, markup, total miles. The class is
 * nested in CompareReviewRouteModel as SearchFare.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CompareReviewRespSearchFare implements Parcelable{

    @Expose
    public String BaseFare;
    @Expose
    public String Discount;
    @Expose
    public String Markup;
    @Expose
    public String Taxes;
    @Expose
    public String TotalFare;
    @Expose
    public String TotalMiles;

    /**
     * Markup is read fifth, after TotalFare, because writeToParcel writes it fifth. Since all six
     * values are strings, a mismatch would throw nothing and would only move values into the wrong
     * fields; a Markup of "5" would show up as Taxes, for example.
     */
    public CompareReviewRespSearchFare(Parcel in) {
        BaseFare = in.readString();
        Discount = in.readString();
        Taxes = in.readString();
        TotalFare = in.readString();
        Markup = in.readString();
        TotalMiles = in.readString();
    }

    public static final Creator<CompareReviewRespSearchFare> CREATOR = new Creator<CompareReviewRespSearchFare>() {
        @Override
        public CompareReviewRespSearchFare createFromParcel(Parcel in) {
            return new CompareReviewRespSearchFare(in);
        }

        @Override
        public CompareReviewRespSearchFare[] newArray(int size) {
            return new CompareReviewRespSearchFare[size];
        }
    };

    public static Creator<CompareReviewRespSearchFare> getCREATOR() {
        return CREATOR;
    }

    public String getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(String baseFare) {
        BaseFare = baseFare;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getMarkup() {
        return Markup;
    }

    public void setMarkup(String markup) {
        Markup = markup;
    }

    public String getTaxes() {
        return Taxes;
    }

    public void setTaxes(String taxes) {
        Taxes = taxes;
    }

    public String getTotalFare() {
        return TotalFare;
    }

    public void setTotalFare(String totalFare) {
        TotalFare = totalFare;
    }

    public String getTotalMiles() {
        return TotalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        TotalMiles = totalMiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BaseFare);
        dest.writeString(Discount);
        dest.writeString(Taxes);
        dest.writeString(TotalFare);
        dest.writeString(Markup);
        dest.writeString(TotalMiles);
    }
}
