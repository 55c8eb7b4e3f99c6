/*
 * Holds the amounts for a fare: base fare, discount, taxes, total, markup, miles and
 * loyltyConvenienceFee. They are doubles that Gson fills from JSON and writeToParcel flattens into
 * seven consecutive doubles. Getters and setters cover six of them; loyltyConvenienceFee is only
 * filled from JSON and carried through parceling.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareSummary implements Parcelable {

    /**
     * These are primitive doubles, so a key absent from the JSON leaves 0.0, and a new instance
     * from the no-arg constructor reports 0.0 for every amount.
     */
    @SerializedName("BaseFare")
    @Expose
    private double baseFare;
    @SerializedName("Discount")
    @Expose
    private double discount;
    @SerializedName("Taxes")
    @Expose
    private double taxes;
    @SerializedName("TotalFare")
    @Expose
    private double totalFare;
    @SerializedName("Markup")
    @Expose
    private double markup;
    @SerializedName("TotalMiles")
    @Expose
    private double totalMiles;
    @SerializedName("LoyltyConvenienceFee")
    @Expose
    private double loyltyConvenienceFee;
    public final static Parcelable.Creator<FareSummary> CREATOR = new Creator<FareSummary>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FareSummary createFromParcel(Parcel in) {
            return new FareSummary(in);
        }

        public FareSummary[] newArray(int size) {
            return (new FareSummary[size]);
        }

    }
            ;

    /**
     * Reads the seven doubles in the order writeToParcel writes them; swapping two lines, for
     * example taxes and totalFare, would still parse but would exchange those two amounts.
     */
    public FareSummary(Parcel in) {
        this.baseFare = in.readDouble();
        this.discount = in.readDouble();
        this.taxes = in.readDouble();
        this.totalFare = in.readDouble();
        this.markup = in.readDouble();
        this.totalMiles = in.readDouble();
        this.loyltyConvenienceFee = in.readDouble();
    }

    public FareSummary() {
    }

    public double getBaseFare() {
        return baseFare;
    }

    public double getDiscount() {
        return discount;
    }

    public double getMarkup() {
        return markup;
    }

    public double getTaxes() {
        return taxes;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public double getTotalMiles() {
        return totalMiles;
    }
    /**
     * Each setter stores the value as given; nothing here recomputes totalFare when a part
     * changes.
     */
    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTotalMiles(double totalMiles) {
        this.totalMiles = totalMiles;
    }

    /**
     * Writes no length or tags, so each value sits at a fixed position and the Parcel constructor
     * relies only on that position.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(baseFare);
        dest.writeDouble(discount);
        dest.writeDouble(taxes);
        dest.writeDouble(totalFare);
        dest.writeDouble(markup);
        dest.writeDouble(totalMiles);
        dest.writeDouble(loyltyConvenienceFee);
    }

    public int describeContents() {
        return 0;
    }

}
