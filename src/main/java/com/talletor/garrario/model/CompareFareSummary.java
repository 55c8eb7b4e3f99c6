/*
 * Carries seven amounts for a fare as primitive doubles, mapped from JSON keys and parcelled as
 * seven consecutive doubles. No method here computes anything: totalFare is stored as received,
 * not derived from baseFare, discount, taxes or markup. Because the fields are primitives, a key
 * missing from the JSON leaves 0.0, and null cannot be told apart from zero. The Parcel
 * constructor sits below writeToParcel but reads in the same order.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompareFareSummary implements Parcelable {

    @Expose
    @SerializedName("BaseFare")
    private double baseFare;
    @Expose
    @SerializedName("Discount")
    private double discount;
    @Expose
    @SerializedName("Taxes")
    private double taxes;
    @Expose
    @SerializedName("TotalFare")
    private double totalFare;
    @Expose
    @SerializedName("Markup")
    private double markup;
    @Expose
    @SerializedName("TotalMiles")
    private double totalMiles;
    /**
     * Gson matches this key literally, so the spelling here must equal the key in the incoming
     * JSON.
     */
    @Expose
    @SerializedName("LoyltyConvenienceFee")
    private double loyltyConvenienceFee;

    /**
     * Leaves all seven amounts at 0.0.
     */
    public CompareFareSummary() {

    }

    /**
     * CompareFare reaches this class through readParcelable, which resolves the class by name and
     * then calls this CREATOR.
     */
    public static final Creator<CompareFareSummary> CREATOR = new Creator<CompareFareSummary>() {
        @Override
        public CompareFareSummary createFromParcel(Parcel in) {
            return new CompareFareSummary(in);
        }

        @Override
        public CompareFareSummary[] newArray(int size) {
            return new CompareFareSummary[size];
        }
    };

    public double getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(double baseFare) {
        this.baseFare = baseFare;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getTaxes() {
        return taxes;
    }

    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public double getMarkup() {
        return markup;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public double getTotalMiles() {
        return totalMiles;
    }

    public void setTotalMiles(double totalMiles) {
        this.totalMiles = totalMiles;
    }

    public double getLoyltyConvenienceFee() {
        return loyltyConvenienceFee;
    }

    public void setLoyltyConvenienceFee(double loyltyConvenienceFee) {
        this.loyltyConvenienceFee = loyltyConvenienceFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract the Parcel constructor below depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(baseFare);
        dest.writeDouble(discount);
        dest.writeDouble(taxes);
        dest.writeDouble(totalFare);
        dest.writeDouble(markup);
        dest.writeDouble(totalMiles);
        dest.writeDouble(loyltyConvenienceFee);

    }

    /**
     * Reads the seven doubles in writeToParcel's order. Because all seven are doubles, swapping
     * two reads, such as taxes and totalFare, would exchange those values without any error.
     */
    public CompareFareSummary(Parcel in) {
        baseFare = in.readDouble();
        discount = in.readDouble();
        taxes = in.readDouble();
        totalFare = in.readDouble();
        markup = in.readDouble();
        totalMiles = in.readDouble();
        loyltyConvenienceFee = in.readDouble();
    }

    public static Creator<CompareFareSummary> getCREATOR() {
        return CREATOR;
    }
}
