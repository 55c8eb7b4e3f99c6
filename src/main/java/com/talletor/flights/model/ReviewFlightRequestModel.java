/*
 * Builds the request that asks for a fare review of a chosen journey: a request id, the selected
 * routes, the original search parameters and a journey key, which Gson serializes through the
 * @Expose fields. The nested RoutesRequestModel carries each route's names, times, fare category,
 * combo data, flights, fare and search fare, and it is parcelled as a typed list inside the outer
 * request. Both classes implement Parcelable, and in each one the Parcel constructor must read
 * fields in the exact order writeToParcel writes them.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class ReviewFlightRequestModel extends Request implements Parcelable {

    @Expose
    public String RequestId;

    @Expose
    public ArrayList<RoutesRequestModel> Routes;

    @Expose
    public FlightSearchRequestModel SearchParameters;

    @Expose
    public String JourneyKey;


    /**
     * Empty request for callers to fill through the setters; RequestId is left null here.
     */
    public ReviewFlightRequestModel() {

    }

    public static final Creator<ReviewFlightRequestModel> CREATOR = new Creator<ReviewFlightRequestModel>() {
        @Override
        public ReviewFlightRequestModel createFromParcel(Parcel in) {
            return new ReviewFlightRequestModel(in);
        }

        @Override
        public ReviewFlightRequestModel[] newArray(int size) {
            return new ReviewFlightRequestModel[size];
        }
    };

    public void setJourneyKey(String journeyKey) {
        JourneyKey = journeyKey;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes reach this
     * request.
     */
    public void setRoutes(ArrayList<RoutesRequestModel> routes) {
        Routes = routes;
    }

    public void setSearchParameters(FlightSearchRequestModel searchParameters) {
        SearchParameters = searchParameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.RequestId);
        // Routes are written as a typed list, so the constructor reads them back with
        // RoutesRequestModel.CREATOR. SearchParameters goes through writeParcelable, which stores
        // its class name and allows null.
        dest.writeTypedList(Routes);
        dest.writeParcelable(SearchParameters, flags);
        dest.writeString(this.JourneyKey);
    }

    public ReviewFlightRequestModel(Parcel in) {
        this.RequestId = in.readString();
        this.Routes = in.createTypedArrayList(RoutesRequestModel.CREATOR);
        // The FlightSearchRequestModel class loader lets readParcelable resolve the stored class
        // name and find that class's CREATOR.
        this.SearchParameters = in.readParcelable(FlightSearchRequestModel.class.getClassLoader());
        this.JourneyKey = in.readString();
    }

    /**
     * One route of the journey as sent for review. Its fields serialize under their own names,
     * except the search fare object, which uses a different JSON key.
     */
    public static class RoutesRequestModel implements Parcelable {

        @Expose
        public String Name;
        @Expose
        public String FullName;
        @Expose
        public String DepartureDateTime;
        @Expose
        public String ArrivalDateTime;
        @Expose
        public String FareCategory;
        @Expose
        public String ComboCode;
        @Expose
        public String ComboFlightNumbers;
        @Expose
        public ArrayList<Flight> Flights;
        @SerializedName("Fare")
        @Expose
        public Fare Fare;
        /**
         * Serialized under the JSON key SearchFare, although the field and its type are both named
         * FareSummary, so renaming the field leaves the JSON unchanged.
         */
        @SerializedName("SearchFare")
        @Expose
        public FareSummary FareSummary;

        public RoutesRequestModel() {

        }

        public static final Parcelable.Creator<RoutesRequestModel> CREATOR = new Parcelable.Creator<RoutesRequestModel>() {
            @Override
            public RoutesRequestModel createFromParcel(Parcel in) {
                return new RoutesRequestModel(in);
            }

            @Override
            public RoutesRequestModel[] newArray(int size) {
                return new RoutesRequestModel[size];
            }
        };

        public void setArrivalDateTime(String arrivalDateTime) {
            ArrivalDateTime = arrivalDateTime;
        }

        public void setComboCode(String comboCode) {
            ComboCode = comboCode;
        }

        public void setComboFlightNumbers(String comboFlightNumbers) {
            ComboFlightNumbers = comboFlightNumbers;
        }

        public void setDepartureDateTime(String departureDateTime) {
            DepartureDateTime = departureDateTime;
        }

        public void setFare(com.talletor.flights.model.Fare fare) {
            Fare = fare;
        }

        public void setFareCategory(String fareCategory) {
            FareCategory = fareCategory;
        }

        public void setFareSummary(FareSummary fareSummary) {
            FareSummary = fareSummary;
        }

        public void setFlights(ArrayList<Flight> flights) {
            Flights = flights;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public void setName(String name) {
            Name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Fare getFare() {
            return Fare;
        }

        public String getFareCategory() {
            return FareCategory;
        }

        public FareSummary getFareSummary() {
            return FareSummary;
        }

        /**
         * Returns the stored list itself, so any changes a caller makes show up in this route.
         */
        public ArrayList<com.talletor.flights.model.Flight> getFlights() {
            return Flights;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Name);
            dest.writeString(this.FullName);
            dest.writeString(this.DepartureDateTime);
            dest.writeString(this.ArrivalDateTime);
            dest.writeString(this.FareCategory);
            dest.writeString(this.ComboCode);
            dest.writeString(this.ComboFlightNumbers);
            // Flights are written as a typed list and read back with Flight.CREATOR. Fare and
            // FareSummary go through writeParcelable, either may be null, and each is read back
            // with its own class loader in the same order.
            dest.writeTypedList(this.Flights);
            dest.writeParcelable(this.Fare, flags);
            dest.writeParcelable(this.FareSummary, flags);
        }

        /**
         * Reads the ten fields back in writeToParcel's order: seven strings, the flight list, then
         * the two fare objects.
         */
        public RoutesRequestModel(Parcel in) {
            this.Name = in.readString();
            this.FullName = in.readString();
            this.DepartureDateTime = in.readString();
            this.ArrivalDateTime = in.readString();
            this.FareCategory = in.readString();
            this.ComboCode = in.readString();
            this.ComboFlightNumbers = in.readString();
            this.Flights = in.createTypedArrayList(Flight.CREATOR);
            this.Fare = in.readParcelable(com.talletor.flights.model.Fare.class.getClassLoader());
            this.FareSummary = in.readParcelable(com.talletor.flights.model.FareSummary.class.getClassLoader());
        }
    }
}
