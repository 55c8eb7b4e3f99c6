/*
 * One priced component of a fare, keyed by route, passenger and pricing-info indices, with an
 * amount, a category and a code. Gson reads it from JSON, and it passes between components as a
 * Parcelable. Every field goes through writeValue and readValue, which tag each value with its
 * type, so the boxed index fields can round-trip as null.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PricingElementModel implements Parcelable {

    @SerializedName("RouteIndex")
    @Expose
    private Integer routeIndex;
    @SerializedName("PaxInfoIndex")
    @Expose
    private Integer paxInfoIndex;
    @SerializedName("PricingInfoIndex")
    @Expose
    private Integer pricingInfoIndex;
    @SerializedName("Amount")
    @Expose
    private double amount;
    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("Code")
    @Expose
    private String code;

    /**
     * Empty instance for Gson or for callers. Fields start null except amount, which starts at
     * 0.0.
     */
    public PricingElementModel() {

    }

    public PricingElementModel(Parcel in) {
        routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        pricingInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        // amount is a primitive, so writeValue always stored a Double and this cast and unboxing
        // never meet null. The indices stay Integer, so a missing JSON index remains null.
        amount = (Double) in.readValue(Double.class.getClassLoader());
        category = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<PricingElementModel> CREATOR = new Creator<PricingElementModel>() {
        @Override
        public PricingElementModel createFromParcel(Parcel in) {
            return new PricingElementModel(in);
        }

        @Override
        public PricingElementModel[] newArray(int size) {
            return new PricingElementModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(routeIndex);
        dest.writeValue(paxInfoIndex);
        dest.writeValue(pricingInfoIndex);
        dest.writeValue(amount);
        dest.writeValue(category);
        dest.writeValue(code);
    }
}
