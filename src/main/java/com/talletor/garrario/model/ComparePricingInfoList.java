/*
 * Holds one pricing entry for a route and passenger: three indexes, fare basis, key and type
 * strings, and a list of pricing elements. Gson fills the annotated fields from the JSON keys
 * given in @SerializedName. Android moves instances as a Parcel: writeToParcel writes the fields,
 * the Parcel constructor reads them back in the same order, and CREATOR calls that constructor.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.flights.model.PricingElementModel;

import java.util.ArrayList;

public class ComparePricingInfoList implements Parcelable {
    @Expose
    @SerializedName("RouteIndex")
    private Integer routeIndex;

    @Expose
    @SerializedName("PaxInfoIndex")
    private Integer paxInfoIndex;

    @Expose
    @SerializedName("PricingInfoIndex")
    private Integer pricingInfoIndex;

    @Expose
    @SerializedName("FareBasisCode")
    private String fareBasisCode;

    @Expose
    @SerializedName("FareKey")
    private String fareKey;

    @Expose
    @SerializedName("FareType")
    private String fareType;

    private ArrayList<PricingElementModel> pricingElement = null;

    public ComparePricingInfoList(Parcel in) {
        // readValue pairs with writeValue and stores a type tag, so a null Integer comes back as
        // null rather than failing as readInt would.
        this.routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pricingInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fareBasisCode = (String) in.readValue(String.class.getClassLoader());
        this.fareKey = (String) in.readValue(String.class.getClassLoader());
        this.fareType = (String) in.readValue(String.class.getClassLoader());
        // Elements are read with readValue, so PricingElementModel must be a type that writeValue
        // can write. A null list written by writeList reads back as null.
        this.pricingElement = in.readArrayList(PricingElementModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order exactly, or later fields
        // are read from the wrong bytes.
        dest.writeValue(routeIndex);
        dest.writeValue(paxInfoIndex);
        dest.writeValue(pricingInfoIndex);
        dest.writeValue(fareBasisCode);
        dest.writeValue(fareKey);
        dest.writeValue(fareType);
        dest.writeList(pricingElement);
    }

    /**
     * The Android runtime looks up this static CREATOR to rebuild instances, including arrays of
     * them.
     */
    public static final Creator<ComparePricingInfoList> CREATOR = new Creator<ComparePricingInfoList>() {
        @Override
        public ComparePricingInfoList createFromParcel(Parcel in) {
            return new ComparePricingInfoList(in);
        }

        @Override
        public ComparePricingInfoList[] newArray(int size) {
            return new ComparePricingInfoList[size];
        }
    };

    /**
     * Leaves every field null, so a caller or Gson must fill them.
     */
    public ComparePricingInfoList() {
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    public void setFareBasisCode(String fareBasisCode) {
        this.fareBasisCode = fareBasisCode;
    }

    public String getFareKey() {
        return fareKey;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public Integer getPaxInfoIndex() {
        return paxInfoIndex;
    }

    public void setPaxInfoIndex(Integer paxInfoIndex) {
        this.paxInfoIndex = paxInfoIndex;
    }

    /**
     * Returns the stored list itself, so a change made by the caller also changes this object.
     */
    public ArrayList<PricingElementModel> getPricingElementModels() {
        return pricingElement;
    }

    public void setPricingElementModels(ArrayList<PricingElementModel> pricingElementModels) {
        this.pricingElement = pricingElementModels;
    }

    public Integer getPricingInfoIndex() {
        return pricingInfoIndex;
    }

    public void setPricingInfoIndex(Integer pricingInfoIndex) {
        this.pricingInfoIndex = pricingInfoIndex;
    }

    public Integer getRouteIndex() {
        return routeIndex;
    }

    public void setRouteIndex(Integer routeIndex) {
        this.routeIndex = routeIndex;
    }

}
