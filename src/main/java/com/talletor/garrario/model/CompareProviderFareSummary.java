/*
 * Holds a provider's fare breakdown as seven strings: base fare, discount, taxes, total fee,
 * markup, total miles and a loyalty convenience fee. No value is parsed or added up here, so any
 * arithmetic on them happens after conversion elsewhere. The class moves between components as a
 * Parcel: writeToParcel writes the seven strings in declared order, and the Parcel constructor
 * reads them back in that order.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompareProviderFareSummary implements Parcelable {

    /**
     * Amounts are strings, so a value such as "1200.50" keeps its exact text, and empty or
     * non-numeric text is not rejected.
     */
    private String BaseFare;
    private String Discount;
    private String Taxes;
    private String TotalFee;
    private String Markup;
    private String TotalMiles;
    private String LoyltyConvenienceFee;


    /**
     * Leaves all seven fields null.
     */
    public CompareProviderFareSummary(){}


    @Override
    public int describeContents() {
        return 0;
    }

    public String getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(String baseFare) {
        this.BaseFare = baseFare;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        this.Discount = discount;
    }

    public String getTaxes() {
        return Taxes;
    }

    public void setTaxes(String taxes) {
        this.Taxes = taxes;
    }

    public String getTotalFee() {
        return TotalFee;
    }

    public void setTotalFee(String totalFee) {
        this.TotalFee = totalFee;
    }

    public String getMarkup() {
        return Markup;
    }

    public void setMarkup(String markup) {
        this.Markup = markup;
    }

    public String getTotalMiles() {
        return TotalMiles;
    }

    public void setTotalMiles(String totalMiles) {
        this.TotalMiles = totalMiles;
    }

    public String getLoyltyConvenienceFee() {
        return LoyltyConvenienceFee;
    }

    public void setLoyltyConvenienceFee(String loyltyConvenienceFee) {
        this.LoyltyConvenienceFee = loyltyConvenienceFee;
    }

    /**
     * Reads strings in the same order writeToParcel writes them. readString returns null for a
     * string written as null.
     */
    public CompareProviderFareSummary(Parcel in) {
        BaseFare = in.readString();
        Discount = in.readString();
        Taxes = in.readString();
        TotalFee = in.readString();
        Markup = in.readString();
        TotalMiles = in.readString();
        LoyltyConvenienceFee = in.readString();
    }

    public static final Creator<CompareProviderFareSummary> CREATOR = new Creator<CompareProviderFareSummary>() {
        @Override
        public CompareProviderFareSummary createFromParcel(Parcel in) {
            return new CompareProviderFareSummary(in);
        }

        @Override
        public CompareProviderFareSummary[] newArray(int size) {
            return new CompareProviderFareSummary[size];
        }
    };

    /**
     * Reordering any line here without the same change in the constructor shifts every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BaseFare);
        dest.writeString(Discount);
        dest.writeString(Taxes);
        dest.writeString(TotalFee);
        dest.writeString(Markup);
        dest.writeString(TotalMiles);
        dest.writeString(LoyltyConvenienceFee);
    }
}
