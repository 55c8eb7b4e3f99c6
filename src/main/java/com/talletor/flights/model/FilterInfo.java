/*
 * Carries search filter bounds (stop count, price and duration ranges) plus the list of airlines
 * in scope, for loading by Gson and for parceling. The Parcel order differs from the declaration
 * order: the five Integers go first and the airline list last, in both writeToParcel and the
 * Parcel constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterInfo implements Parcelable {

    /**
     * The JSON key for this list is AirlineInScopeModel, not the field name.
     */
    @SerializedName("AirlineInScopeModel")
    @Expose
    private ArrayList<AirlineInScopeModel> airlineInScope = null;
    /**
     * Bounds are boxed Integers, so a bound missing from the JSON stays null, and writeValue and
     * readValue keep that null through parceling.
     */
    @SerializedName("MaxStops")
    @Expose
    private Integer maxStops;
    @SerializedName("MinPrice")
    @Expose
    private Integer minPrice;
    @SerializedName("MaxPrice")
    @Expose
    private Integer maxPrice;
    @SerializedName("MinDuration")
    @Expose
    private Integer minDuration;
    @SerializedName("MaxDuration")
    @Expose
    private Integer maxDuration;
    public final static Parcelable.Creator<FilterInfo> CREATOR = new Creator<FilterInfo>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FilterInfo createFromParcel(Parcel in) {
            return new FilterInfo(in);
        }

        public FilterInfo[] newArray(int size) {
            return (new FilterInfo[size]);
        }

    }
            ;

    public FilterInfo(Parcel in) {
        this.maxStops = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.minPrice = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.maxPrice = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.minDuration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.maxDuration = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // readList fills an existing list
        this.airlineInScope = new ArrayList<>();
        // readList fills the new list with the parceled entries using AirlineInScopeModel's class
        // loader; a null list comes back empty.
        in.readList(this.airlineInScope, (AirlineInScopeModel.class.getClassLoader()));
    }

    public FilterInfo() {
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(maxStops);
        dest.writeValue(minPrice);
        dest.writeValue(maxPrice);
        dest.writeValue(minDuration);
        dest.writeValue(maxDuration);
        dest.writeList(airlineInScope);
    }

    public int describeContents() {
        return 0;
    }

}
