/*
 * Models one route of a compare review response. It holds name strings, departure and arrival
 * date-times as text, combo and category strings, a CompareFlight list and two fares: Fare with
 * its full breakdown, and SearchFare as strings. It sits above the other fare classes.
 * writeToParcel writes its own strings, then the flight list, then each fare through
 * writeParcelable, which calls the nested writeToParcel methods down to the pricing elements and
 * booking lists. The Parcel constructor must consume those pieces in the same sequence.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareReviewRouteModel implements Parcelable {

    /**
     * Dates are kept as plain strings; this class does no parsing or time-zone handling.
     */
    @Expose
    public String ArrivalDateTime;
    @Expose
    public String ComboCode;
    @Expose
    public String ComboFlightNumbers;
    @Expose
    public String DepartureDateTime;
    @SerializedName("Fare")
    @Expose
    public CompareReviewRespFare Fare;
    @Expose
    public String FareCategory;
    @Expose
    public ArrayList<CompareFlight> Flights;
    @Expose
    public String FullName;
    @Expose
    public String Name;
    @SerializedName("SearchFare")
    @Expose
    public CompareReviewRespSearchFare SearchFare;

    /**
     * The order here is Name, FullName, then the two times, not the declaration order, and it must
     * match writeToParcel line for line.
     */
    public CompareReviewRouteModel(Parcel in) {
        Name = in.readString();
        FullName = in.readString();
        DepartureDateTime = in.readString();
        ArrivalDateTime = in.readString();
        FareCategory = in.readString();
        ComboCode = in.readString();
        ComboFlightNumbers = in.readString();
        // Flights come before the two fares. A list or fare written as null reads back as null, so
        // null parts survive a round trip as null.
        Flights = in.createTypedArrayList(CompareFlight.CREATOR);
        // readParcelable reads the class name that writeParcelable wrote, finds the class with
        // this loader and calls its CREATOR, which recurses into the summary and breakup lists.
        Fare = in.readParcelable(CompareReviewRespFare.class.getClassLoader());
        SearchFare = in.readParcelable(CompareReviewRespSearchFare.class.getClassLoader());
    }

    public static final Creator<CompareReviewRouteModel> CREATOR = new Creator<CompareReviewRouteModel>() {
        @Override
        public CompareReviewRouteModel createFromParcel(Parcel in) {
            return new CompareReviewRouteModel(in);
        }

        @Override
        public CompareReviewRouteModel[] newArray(int size) {
            return new CompareReviewRouteModel[size];
        }
    };

    public static Creator<CompareReviewRouteModel> getCREATOR() {
        return CREATOR;
    }

    public String getArrivalDateTime() {
        return ArrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        ArrivalDateTime = arrivalDateTime;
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

    public String getDepartureDateTime() {
        return DepartureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        DepartureDateTime = departureDateTime;
    }

    public CompareReviewRespFare getFare() {
        return Fare;
    }

    public void setFare(CompareReviewRespFare fare) {
        Fare = fare;
    }

    public String getFareCategory() {
        return FareCategory;
    }

    public void setFareCategory(String fareCategory) {
        FareCategory = fareCategory;
    }

    public ArrayList<CompareFlight> getFlights() {
        return Flights;
    }

    public void setFlights(ArrayList<CompareFlight> flights) {
        Flights = flights;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public CompareReviewRespSearchFare getSearchFare() {
        return SearchFare;
    }

    public void setSearchFare(CompareReviewRespSearchFare searchFare) {
        SearchFare = searchFare;
    }

    @Override
    public int describeContents() {
        return 0;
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
        // The flags are handed down to the nested fare, so its own writeParcelable of the summary
        // receives the same value.
        dest.writeParcelable(Fare,flags);
        dest.writeParcelable(SearchFare,flags);
    }
}
