/*
 * Response for a flight lookup, holding the international and multi-city flags, the routes, the
 * airline and airport lists in scope, the search that produced it, an error message and a journey
 * key. Gson fills it from the @SerializedName keys, and the Parcelable code copies the same eight
 * fields in one fixed order. The two Boolean flags can be null, so they use a three-value byte
 * instead of a plain true/false byte.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlightDetailsResponseModel implements Parcelable {
    @SerializedName("IsInternational")
    @Expose
    private Boolean isInternational;
    @SerializedName("IsMulticity")
    @Expose
    private Boolean isMulticity;
    @SerializedName("Routes")
    @Expose
    private ArrayList<Route> routes = null;
    @Expose
    @SerializedName("AirlineInScopeModel")
    private ArrayList<AirlineInScopeModel> airlineInScope = null;

    @Expose
    @SerializedName("AirportInScope")
    private ArrayList<AirportInScope> airportInScope = null;

    @Expose
    @SerializedName("SearchRequest")
    private SearchRequest searchRequest;

    @Expose
    public String ErrorMessage;

    @Expose
    private String JourneyKey;




    public FlightDetailsResponseModel(Parcel in) {
        byte tmpIsInternational = in.readByte();
        // Decodes the three-value byte: 0 is null, 1 is true and any other value is false. For
        // example, a stored 2 gives false and a stored 0 gives null.
        isInternational = tmpIsInternational == 0 ? null : tmpIsInternational == 1;
        byte tmpIsMulticity = in.readByte();
        isMulticity = tmpIsMulticity == 0 ? null : tmpIsMulticity == 1;
        routes = in.createTypedArrayList(Route.CREATOR);
        airlineInScope = in.createTypedArrayList(AirlineInScopeModel.CREATOR);
        airportInScope = in.createTypedArrayList(AirportInScope.CREATOR);
        // readParcelable needs the SearchRequest class loader to find its CREATOR; a null
        // searchRequest written by writeParcelable reads back as null.
        searchRequest = in.readParcelable(SearchRequest.class.getClassLoader());
        ErrorMessage = in.readString();
        JourneyKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes null as 0, true as 1 and false as 2, so a missing flag is not mistaken for false
        // when read back.
        dest.writeByte((byte) (isInternational == null ? 0 : isInternational ? 1 : 2));
        dest.writeByte((byte) (isMulticity == null ? 0 : isMulticity ? 1 : 2));
        dest.writeTypedList(routes);
        dest.writeTypedList(airlineInScope);
        dest.writeTypedList(airportInScope);
        dest.writeParcelable(searchRequest, flags);
        dest.writeString(ErrorMessage);
        dest.writeString(JourneyKey);
    }

    public static final Creator<FlightDetailsResponseModel> CREATOR = new Creator<FlightDetailsResponseModel>() {
        @Override
        public FlightDetailsResponseModel createFromParcel(Parcel in) {
            return new FlightDetailsResponseModel(in);
        }

        @Override
        public FlightDetailsResponseModel[] newArray(int size) {
            return new FlightDetailsResponseModel[size];
        }
    };

    public Boolean getInternational() {
        return isInternational;
    }

    public ArrayList<Route> getRoutes() {
        return routes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SearchRequest getSearchRequest() {
        return searchRequest;
    }

    public String getJourneyKey() {
        return JourneyKey;
    }
}
