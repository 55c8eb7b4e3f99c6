/*
 * Builds the request body for reviewing a chosen flight. It extends the networking Request type
 * and carries a request id, the routes, the search parameters, a provider code and a journey key.
 * Each route is a nested CompareRoutesRequestModel holding times, combo data, flights, provider
 * details, a fare and a search fare summary. Gson reads the @Expose fields. The outer and nested
 * classes each move as a Parcel, with their constructors reading fields in the exact order their
 * writeToParcel methods write them.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class CompareReviewFlightRequestModel extends Request implements Parcelable {

    @Expose
    public String RequestId;
    @Expose
    public ArrayList<CompareRoutesRequestModel> Routes;
    @Expose
    public CompareFlightSearchRequestModel SearchParameters;

    @Expose
    public String ProviderDetailsCode;
    @Expose
    public String JourneyKey;

    /**
     * Reads fields in the order writeToParcel writes them: request id, routes, search parameters,
     * provider code, journey key.
     */
    public CompareReviewFlightRequestModel(Parcel in) {
        RequestId = in.readString();
        // createTypedArrayList builds each route through the nested CREATOR. A list written as
        // null by writeTypedList reads back as null.
        Routes = in.createTypedArrayList(CompareRoutesRequestModel.CREATOR);
        SearchParameters = in.readParcelable(CompareFlightSearchRequestModel.class.getClassLoader());
        ProviderDetailsCode = in.readString();
        JourneyKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        // writeTypedList writes a count and then each route without class names, so the reader
        // must use the matching CREATOR.
        dest.writeTypedList(Routes);
        dest.writeParcelable(SearchParameters, flags);
        dest.writeString(ProviderDetailsCode);
        dest.writeString(JourneyKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CompareReviewFlightRequestModel> CREATOR = new Creator<CompareReviewFlightRequestModel>() {
        @Override
        public CompareReviewFlightRequestModel createFromParcel(Parcel in) {
            return new CompareReviewFlightRequestModel(in);
        }

        @Override
        public CompareReviewFlightRequestModel[] newArray(int size) {
            return new CompareReviewFlightRequestModel[size];
        }
    };

    public ArrayList<CompareRoutesRequestModel> getRoutes() {
        return Routes;
    }

    public void setRoutes(ArrayList<CompareRoutesRequestModel> routes) {
        Routes = routes;
    }

    public void setJourneyKey(String journeyKey){
        JourneyKey = journeyKey;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public CompareFlightSearchRequestModel getSearchParameters() {
        return SearchParameters;
    }

    public void setSearchParameters(CompareFlightSearchRequestModel searchParameters) {
        SearchParameters = searchParameters;
    }

    public String getProviderDetailsCode() {
        return ProviderDetailsCode;
    }

    public void setProviderDetailsCode(String providerDetailsCode) {
        ProviderDetailsCode = providerDetailsCode;
    }

    /**
     * Leaves every field null, so the caller fills the routes and parameters before sending.
     */
    public CompareReviewFlightRequestModel(){}

    /**
     * Describes one route of the journey being reviewed. Its fields are public and are also
     * reachable through getters and setters.
     */
    public static class CompareRoutesRequestModel implements Parcelable{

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
        /**
         * Filled from JSON and rebuilt from a Parcel through the CompareFlight CREATOR.
         */
        @Expose
        public ArrayList<CompareFlight> Flights;


        public CompareProviderDetails providerDetails;
        @SerializedName("Fare")
        @Expose
        public CompareFare Fare;
        /**
         * The Java field FareSummary maps to the JSON key "SearchFare", not "FareSummary".
         */
        @SerializedName("SearchFare")
        @Expose
        public CompareFareSummary FareSummary;

        public CompareRoutesRequestModel(){}

        /**
         * Reads the seven strings, then flights, provider details, fare and fare summary. This
         * matches writeToParcel position for position.
         */
        public CompareRoutesRequestModel(Parcel in) {
            Name = in.readString();
            FullName = in.readString();
            DepartureDateTime = in.readString();
            ArrivalDateTime = in.readString();
            FareCategory = in.readString();
            ComboCode = in.readString();
            ComboFlightNumbers = in.readString();
            Flights = in.createTypedArrayList(CompareFlight.CREATOR);
            providerDetails = in.readParcelable(CompareProviderDetails.class.getClassLoader());
            Fare = in.readParcelable(CompareFare.class.getClassLoader());
            FareSummary = in.readParcelable(CompareFareSummary.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Name);
            dest.writeString(FullName);
            dest.writeString(DepartureDateTime);
            dest.writeString(ArrivalDateTime);
            dest.writeString(FareCategory);
            dest.writeString(ComboCode);
            dest.writeString(ComboFlightNumbers);
            dest.writeTypedList(Flights);
            // writeParcelable stores the class name ahead of each object, so the reads use each
            // type's class loader to resolve it.
            dest.writeParcelable(providerDetails, flags);
            dest.writeParcelable(Fare, flags);
            dest.writeParcelable(FareSummary, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CompareRoutesRequestModel> CREATOR = new Creator<CompareRoutesRequestModel>() {
            @Override
            public CompareRoutesRequestModel createFromParcel(Parcel in) {
                return new CompareRoutesRequestModel(in);
            }

            @Override
            public CompareRoutesRequestModel[] newArray(int size) {
                return new CompareRoutesRequestModel[size];
            }
        };

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public String getDepartureDateTime() {
            return DepartureDateTime;
        }

        public void setDepartureDateTime(String departureDateTime) {
            DepartureDateTime = departureDateTime;
        }

        public String getArrivalDateTime() {
            return ArrivalDateTime;
        }

        public void setArrivalDateTime(String arrivalDateTime) {
            ArrivalDateTime = arrivalDateTime;
        }

        public String getFareCategory() {
            return FareCategory;
        }

        public void setFareCategory(String fareCategory) {
            FareCategory = fareCategory;
        }

        public String getComboCode() {
            return ComboCode;
        }

        public void setComboCode(String comboCode) {
            ComboCode = comboCode;
        }

        public String getComboFlightNumbers() {
            return ComboFlightNumbers;
        }

        public void setComboFlightNumbers(String comboFlightNumbers) {
            ComboFlightNumbers = comboFlightNumbers;
        }

        public ArrayList<CompareFlight> getFlights() {
            return Flights;
        }

        public void setFlights(ArrayList<CompareFlight> flights) {
            Flights = flights;
        }

        public CompareProviderDetails getProviderDetails() {
            return providerDetails;
        }

        public void setProviderDetails(CompareProviderDetails providerDetails) {
            this.providerDetails = providerDetails;
        }

        public CompareFare getFare() {
            return Fare;
        }

        public void setFare(CompareFare fare) {
            Fare = fare;
        }

        public CompareFareSummary getFareSummary() {
            return FareSummary;
        }

        public void setFareSummary(CompareFareSummary fareSummary) {
            FareSummary = fareSummary;
        }

    }


}
