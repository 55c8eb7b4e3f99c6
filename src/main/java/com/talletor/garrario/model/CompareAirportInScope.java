/*
 * Holds an airport's code, names and country as six strings filled by Gson from JSON, and writes
 * them to and reads them from a Parcel. writeValue stores a type tag with each value, so null
 * strings survive the round trip. The Parcel constructor must read the six values in the order
 * writeToParcel wrote them.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompareAirportInScope implements Parcelable {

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
     * readValue returns Object, hence the casts. Each call pairs with one writeValue in
     * writeToParcel; swapping the first two lines, for example, would put the airport name into
     * airportCode.
     */
    public CompareAirportInScope(Parcel in) {
        airportCode = (String) in.readValue(String.class.getClassLoader());
        airportName = (String) in.readValue(String.class.getClassLoader());
        aliasName = (String) in.readValue(String.class.getClassLoader());
        longAirportName = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
        countryName = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is what the Parcel constructor relies on.
        dest.writeValue(airportCode);
        dest.writeValue(airportName);
        dest.writeValue(aliasName);
        dest.writeValue(longAirportName);
        dest.writeValue(countryCode);
        dest.writeValue(countryName);
    }

    /**
     * Gives Gson or a caller an empty instance to fill; every field starts as null.
     */
    public CompareAirportInScope() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this field to rebuild instances from a parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CompareAirportInScope> CREATOR = new Parcelable.Creator<CompareAirportInScope>() {
        @Override
        public CompareAirportInScope createFromParcel(Parcel in) {
            return new CompareAirportInScope(in);
        }

        @Override
        public CompareAirportInScope[] newArray(int size) {
            return new CompareAirportInScope[size];
        }
    };

    public String getAirportCode() {
        return airportCode;
    }

    public String getAirportName() {
        return airportName;
    }

    public String getAliasName() {
        return aliasName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLongAirportName() {
        return longAirportName;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setLongAirportName(String longAirportName) {
        this.longAirportName = longAirportName;
    }
}
