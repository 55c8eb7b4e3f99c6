/*
 * Holds search filter bounds: the maximum stops, a price range, a duration range and a list of
 * CompareAirlineInScopeModel entries. Boxed Integers let any bound stay null when JSON omits it,
 * and writeValue and readValue keep that null through a parcel. The parcel carries the five
 * Integers first and the list last, which differs from the order the fields are declared in.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.flights.model.AirlineInScopeModel;

import java.util.ArrayList;

public class CompareFilterInfo implements Parcelable{

    @Expose
    @SerializedName("MaxStops")
    private Integer maxStops;
    @Expose
    @SerializedName("MinPrice")
    private Integer minPrice;
    @Expose
    @SerializedName("MaxPrice")
    private Integer maxPrice;
    /**
     * The JSON key AirlineInScopeModel maps onto the field airlineInScope.
     */
    @Expose
    @SerializedName("AirlineInScopeModel")
    private ArrayList<CompareAirlineInScopeModel> airlineInScope = null;
    @Expose
    @SerializedName("MinDuration")
    private Integer minDuration;
    @Expose
    @SerializedName("MaxDuration")
    private Integer maxDuration;

    /**
     * The five readValue calls follow writeToParcel's order. Each is a boxed Integer, so a
     * misordered pair would swap values unnoticed.
     */
    public CompareFilterInfo(Parcel in) {
        maxStops = (Integer) in.readValue(Integer.class.getClassLoader());
        minPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        maxPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        minDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        maxDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills an existing list, so the target must not be null
        airlineInScope = new ArrayList<>();
        // readList resolves each element's class with the given loader. A null list written by
        // writeList leaves this new list empty.
        in.readList(airlineInScope, AirlineInScopeModel.class.getClassLoader());
    }

    public static final Creator<CompareFilterInfo> CREATOR = new Creator<CompareFilterInfo>() {
        @Override
        public CompareFilterInfo createFromParcel(Parcel in) {
            return new CompareFilterInfo(in);
        }

        @Override
        public CompareFilterInfo[] newArray(int size) {
            return new CompareFilterInfo[size];
        }
    };

    /**
     * Leaves every bound and the list null.
     */
    public CompareFilterInfo() {

    }

    public Integer getMaxStops() {
        return maxStops;
    }

    public void setMaxStops(Integer maxStops) {
        this.maxStops = maxStops;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Integer getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(Integer minDuration) {
        this.minDuration = minDuration;
    }

    public Integer getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(Integer maxDuration) {
        this.maxDuration = maxDuration;
    }

    public ArrayList<CompareAirlineInScopeModel> getAirlineInScope() {
        return airlineInScope;
    }

    public void setAirlineInScope(ArrayList<CompareAirlineInScopeModel> airlineInScope) {
        this.airlineInScope = airlineInScope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(maxStops);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeValue(minDuration);
        dest.writeValue(maxDuration);
        // The list is written last, matching the constructor, which reads it after the five
        // Integers.
        dest.writeList(airlineInScope);
    }
}
