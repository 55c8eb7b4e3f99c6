/*
 * Holds one priced line, made of a category, a code and an amount, and copies it through a Parcel
 * as two strings followed by a double.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PricingElements implements Parcelable {
    private String Category;
    private String Code;
    private double Amount;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Category);
        parcel.writeString(Code);
        parcel.writeDouble(Amount);
    }

    /**
     * RateBreakdown passes this CREATOR to createTypedArrayList to rebuild its list of elements
     * one by one.
     */
    public static final Creator<PricingElements> CREATOR = new Creator<PricingElements>() {
        @Override
        public PricingElements createFromParcel(Parcel in) {
            return new PricingElements(in);
        }

        @Override
        public PricingElements[] newArray(int size) {
            return new PricingElements[size];
        }
    };

    /**
     * Private, so outside code gets instances only through CREATOR. It reads Category, Code and
     * Amount in the order writeToParcel writes them.
     */
    private PricingElements(Parcel in) {
        Category = in.readString();
        Code = in.readString();
        Amount = in.readDouble();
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

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    /**
     * Returning 0 states that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
