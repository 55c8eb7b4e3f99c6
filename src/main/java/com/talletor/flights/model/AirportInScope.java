/*
 * Describes an airport and its country, filled by Gson from capitalised JSON keys, and parceled as
 * six string values. writeValue records a type tag with each value, so null strings survive the
 * round trip.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirportInScope implements Parcelable {
    @SerializedName("AirportCode")
    @Expose
    private String airportCode;
    @SerializedName("AirportName")
    @Expose
    private String airportName;
    @SerializedName("AliasName")
    @Expose
    private String aliasName;
    @SerializedName("LongAirportName")
    @Expose
    private String longAirportName;
    @SerializedName("CountryCode")
    @Expose
    private String countryCode;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<AirportInScope> CREATOR = new Creator<AirportInScope>() {
        @Override
        public AirportInScope createFromParcel(Parcel in) {
            return new AirportInScope(in);
        }

        @Override
        public AirportInScope[] newArray(int size) {
            return new AirportInScope[size];
        }
    };

    /**
     * Reads the six values in the order writeToParcel writes them, from airport code to country
     * name. Changing the order on one side only swaps fields silently.
     */
    public AirportInScope(Parcel in) {
        airportCode = (String) in.readValue(String.class.getClassLoader());
        airportName = (String) in.readValue(String.class.getClassLoader());
        aliasName = (String) in.readValue(String.class.getClassLoader());
        longAirportName = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
        countryName = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(airportCode);
        dest.writeValue(airportName);
        dest.writeValue(aliasName);
        dest.writeValue(longAirportName);
        dest.writeValue(countryCode);
        dest.writeValue(countryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
