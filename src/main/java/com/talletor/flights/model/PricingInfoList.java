/*
 * Pricing entry for one route and passenger index pair, holding a fare basis code, fare key, fare
 * type and its list of PricingElementModel parts, parcelled so it can move between components. The
 * scalars go through writeValue and readValue so null indices survive, and the element list is
 * written last with writeList.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PricingInfoList implements Parcelable {
    @SerializedName("RouteIndex")
    @Expose
    private Integer routeIndex;
    @SerializedName("PaxInfoIndex")
    @Expose
    private Integer paxInfoIndex;
    @SerializedName("PricingInfoIndex")
    @Expose
    private Integer pricingInfoIndex;
    @SerializedName("FareBasisCode")
    @Expose
    private String fareBasisCode;
    @SerializedName("FareKey")
    @Expose
    private String fareKey;
    @SerializedName("FareType")
    @Expose
    private String fareType;
    /**
     * Starts null; with no entries it parcels as a null list and reads back as null.
     */
    private ArrayList<PricingElementModel> pricingElement = null;

    public PricingInfoList(Parcel in) {
        routeIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        paxInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        pricingInfoIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        fareBasisCode = (String) in.readValue(String.class.getClassLoader());
        fareKey = (String) in.readValue(String.class.getClassLoader());
        fareType = (String) in.readValue(String.class.getClassLoader());
        // readArrayList needs a class loader that can find PricingElementModel. writeList stored
        // each element with its class name, and the reader looks up that class's CREATOR.
        pricingElement = in.readArrayList(PricingElementModel.class.getClassLoader());
    }

    public static final Creator<PricingInfoList> CREATOR = new Creator<PricingInfoList>() {
        @Override
        public PricingInfoList createFromParcel(Parcel in) {
            return new PricingInfoList(in);
        }

        @Override
        public PricingInfoList[] newArray(int size) {
            return new PricingInfoList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFareBasisCode() {
        return fareBasisCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: three indices, three strings,
        // then the list.
        dest.writeValue(routeIndex);
        dest.writeValue(paxInfoIndex);
        dest.writeValue(pricingInfoIndex);
        dest.writeValue(fareBasisCode);
        dest.writeValue(fareKey);
        dest.writeValue(fareType);
        dest.writeList(pricingElement);
    }
}
