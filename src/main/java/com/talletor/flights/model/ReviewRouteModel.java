/*
 * Describes one route for review: names, departure and arrival times as strings, combo details,
 * its flights and two fare objects, read by Gson and passed between components as a Parcelable.
 * The Parcel layout is seven strings, then a typed flight list, then the two nested fares, and the
 * constructor must read them back in that exact order. Callers reach the fare and the flights
 * through the two getters at the end.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRouteModel implements Parcelable {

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
     public ReviewRespFare Fare;

    @SerializedName("SearchFare")
    @Expose
     public ReviewRespSearchFare SearchFare;

    public ReviewRouteModel(Parcel in) {
        Name = in.readString();
        FullName = in.readString();
        DepartureDateTime = in.readString();
        ArrivalDateTime = in.readString();
        FareCategory = in.readString();
        ComboCode = in.readString();
        ComboFlightNumbers = in.readString();
        // Flight.CREATOR rebuilds each element in place; a Flights list that was null when
        // writeTypedList wrote it reads back as null.
        Flights = in.createTypedArrayList(Flight.CREATOR);
        // readParcelable needs a class loader to find the class that writeParcelable named in the
        // stream ahead of each nested object. A null object reads back as null.
        Fare = in.readParcelable(ReviewRespFare.class.getClassLoader());
        SearchFare = in.readParcelable(ReviewRespSearchFare.class.getClassLoader());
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
        dest.writeParcelable(Fare, flags);
        dest.writeParcelable(SearchFare, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReviewRouteModel> CREATOR = new Parcelable.Creator<ReviewRouteModel>() {
        @Override
        public ReviewRouteModel createFromParcel(Parcel in) {
            return new ReviewRouteModel(in);
        }

        @Override
        public ReviewRouteModel[] newArray(int size) {
            return new ReviewRouteModel[size];
        }
    };

    public ReviewRespFare getFare() {
        return Fare;
    }


    public ArrayList<Flight> getFlights() {
        return Flights;
    }
}
