/*
 * Carries a flight search response parsed by Gson: the search request, international and
 * multi-city flags, routes, the airlines and airports in scope, an error message and a journey
 * key. It also travels through an Android Parcel, where writeToParcel and the Parcel constructor
 * handle the same eight values in the same order, the two flags first and the journey key last.
 * The flags are boxed Booleans, so each is written as a three-state byte that keeps null, true and
 * false apart.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.flights.model.SearchRequest;

import java.util.ArrayList;

public class CompareFlightDetailsResponseModel implements Parcelable {

    @SerializedName("SearchRequest")
    @Expose
    private CompareSearchRequest searchRequest;
    @SerializedName("IsInternational")
    @Expose
    private Boolean isInternational;
    @SerializedName("IsMulticity")
    @Expose
    private Boolean isMulticity;
    @SerializedName("Routes")
    @Expose
    private ArrayList<CompareRoute> routes = null;
    /**
     * The JSON key "AirlineInScopeModel" differs from the field name; Gson matches on the
     * annotated key, so renaming the field leaves parsing intact but changing the key string does
     * not.
     */
    @SerializedName("AirlineInScopeModel")
    @Expose
    private ArrayList<CompareAirlineInScopeModel> airlineInScope = null;
    @SerializedName("AirportInScope")
    @Expose
    private ArrayList<CompareAirportInScope> airportInScope = null;
    @Expose
    public String ErrorMessage;
    @Expose
    private String JourneyKey;



    public CompareFlightDetailsResponseModel(Parcel in) {
        byte tmpIsInternational = in.readByte();
        // Decodes the byte from writeToParcel: 0 gives null, 1 gives true, and any other value,
        // which writeToParcel sets to 2, gives false.
        isInternational = tmpIsInternational == 0 ? null : tmpIsInternational == 1;
        byte tmpIsMulticity = in.readByte();
        isMulticity = tmpIsMulticity == 0 ? null : tmpIsMulticity == 1;
        // Each typed list is rebuilt with its element type's CREATOR; a list that was written as
        // null comes back null.
        routes = in.createTypedArrayList(CompareRoute.CREATOR);
        airlineInScope = in.createTypedArrayList(CompareAirlineInScopeModel.CREATOR);
        airportInScope = in.createTypedArrayList(CompareAirportInScope.CREATOR);
        // readParcelable reads the class name that writeParcelable stored and builds that class,
        // so the loader passed here must be able to load it; a null request round-trips as null.
        searchRequest = in.readParcelable(SearchRequest.class.getClassLoader());

        ErrorMessage = in.readString();
        JourneyKey = in.readString();
    }

    public Boolean getInternational() {
        return isInternational;
    }

    public void setInternational(Boolean international) {
        isInternational = international;
    }

    public Boolean getMulticity() {
        return isMulticity;
    }

    public void setMulticity(Boolean multicity) {
        isMulticity = multicity;
    }

    public CompareSearchRequest getSearchRequest() {
        return searchRequest;
    }

    public void setSearchRequest(CompareSearchRequest searchRequest) {
        this.searchRequest = searchRequest;
    }

    public ArrayList<CompareAirportInScope> getAirportInScope() {
        return airportInScope;
    }

    public void setAirportInScope(ArrayList<CompareAirportInScope> airportInScope) {
        this.airportInScope = airportInScope;
    }

    public ArrayList<CompareAirlineInScopeModel> getAirlineInScope() {
        return airlineInScope;
    }

    public void setAirlineInScope(ArrayList<CompareAirlineInScopeModel> airlineInScope) {
        this.airlineInScope = airlineInScope;
    }

    public ArrayList<CompareRoute> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<CompareRoute> routes) {
        this.routes = routes;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }


    public static final Parcelable.Creator<CompareFlightDetailsResponseModel> CREATOR = new Parcelable.Creator<CompareFlightDetailsResponseModel>() {
        @Override
        public CompareFlightDetailsResponseModel createFromParcel(Parcel in) {
            return new CompareFlightDetailsResponseModel(in);
        }

        @Override
        public CompareFlightDetailsResponseModel[] newArray(int size) {
            return new CompareFlightDetailsResponseModel[size];
        }
    };

    public static Parcelable.Creator<CompareFlightDetailsResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three-state encoding so null survives: null is 0, true is 1, false is 2; for example,
        // isInternational false writes 2, which the constructor turns back into false.
        dest.writeByte((byte) (isInternational == null ? 0 : isInternational ? 1 : 2));
        dest.writeByte((byte) (isMulticity == null ? 0 : isMulticity ? 1 : 2));
        dest.writeTypedList(routes);
        dest.writeTypedList(airlineInScope);
        dest.writeTypedList(airportInScope);

        dest.writeParcelable(searchRequest, flags);
        dest.writeString(ErrorMessage);
        dest.writeString(JourneyKey);
    }

    /**
     * JourneyKey has no setter; it is filled only by the Parcel constructor or by Gson from JSON.
     */
    public String getJourneyKey() {
        return JourneyKey;
    }

}
