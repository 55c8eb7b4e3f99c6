/*
 * Holds the amounts for one date (total, base fare, tax, discount and other charges) together with
 * the pricing elements behind them, and copies all of it through a Parcel. The code stores the
 * amounts as given and does not compute TotalAmount from the other amounts.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RateBreakdown implements Parcelable {
    /**
     * Date is kept as a String, so no parsing or format check happens here.
     */
    private String Date;
    private double TotalAmount;
    private double BaseFare;
    private double Tax;
    private double Discount;
    private double OtherCharges;

    private ArrayList<PricingElements> PricingElements;

    /**
     * Reads the date, then the five amounts in the order TotalAmount, BaseFare, Tax, Discount,
     * OtherCharges, then the list. This matches the order writeToParcel uses.
     */
    public RateBreakdown(Parcel in) {
        Date = in.readString();
        TotalAmount = in.readDouble();
        BaseFare = in.readDouble();
        Tax = in.readDouble();
        Discount = in.readDouble();
        OtherCharges = in.readDouble();
        // The full package name is needed because the field PricingElements hides the type of the
        // same name, so PricingElements.CREATOR would point at the list field. A list written as
        // null comes back null.
        PricingElements = in.createTypedArrayList(com.talletor.comparestay.model.PricingElements.CREATOR);
    }

    /**
     * RoomRates passes this CREATOR to createTypedArrayList to rebuild its breakdown list.
     */
    public static final Creator<RateBreakdown> CREATOR = new Creator<RateBreakdown>() {
        @Override
        public RateBreakdown createFromParcel(Parcel in) {
            return new RateBreakdown(in);
        }

        @Override
        public RateBreakdown[] newArray(int size) {
            return new RateBreakdown[size];
        }
    };

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(double baseFare) {
        BaseFare = baseFare;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getOtherCharges() {
        return OtherCharges;
    }

    public void setOtherCharges(double otherCharges) {
        OtherCharges = otherCharges;
    }

    public ArrayList<PricingElements> getPricingElements() {
        return PricingElements;
    }

    public void setPricingElements(ArrayList<PricingElements> pricingElements) {
        PricingElements = pricingElements;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Date);
        parcel.writeDouble(TotalAmount);
        parcel.writeDouble(BaseFare);
        parcel.writeDouble(Tax);
        parcel.writeDouble(Discount);
        parcel.writeDouble(OtherCharges);
        parcel.writeTypedList(PricingElements);
    }
}
