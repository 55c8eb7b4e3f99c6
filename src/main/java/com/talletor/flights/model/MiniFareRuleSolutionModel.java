/*
 * Describes one flight leg used in fare-rule requests: airports, departure date, flight number,
 * airline, fare basis code, booking class and supplier, all as @Expose strings. It extends Request
 * and is parcelled as eight strings in declaration order. The same format applies when it is
 * parcelled alone and when it is an element of MiniFareRuleRequestModel's typed lists.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MiniFareRuleSolutionModel extends Request implements Parcelable {
    @Expose
    public String DepartureAirport;
    @Expose
    public String ArrivalAirport;
    @Expose
    public String DepartureDate;
    @Expose
    public String FlightNumber;
    @Expose
    public String Airline;
    @Expose
    public String FareBasicCode;
    @Expose
    public String bookingClass;
    @Expose
    public String Supplier;

    /**
     * Reads the eight strings in the order writeToParcel writes them. Any string written as null
     * comes back as null.
     */
    public MiniFareRuleSolutionModel(Parcel in) {
        DepartureAirport = in.readString();
        ArrivalAirport = in.readString();
        DepartureDate = in.readString();
        FlightNumber = in.readString();
        Airline = in.readString();
        FareBasicCode = in.readString();
        bookingClass = in.readString();
        Supplier = in.readString();
    }

    /**
     * MiniFareRuleRequestModel also passes this CREATOR directly to createTypedArrayList to
     * rebuild each list element.
     */
    public static final Creator<MiniFareRuleSolutionModel> CREATOR = new Creator<MiniFareRuleSolutionModel>() {
        @Override
        public MiniFareRuleSolutionModel createFromParcel(Parcel in) {
            return new MiniFareRuleSolutionModel(in);
        }

        @Override
        public MiniFareRuleSolutionModel[] newArray(int size) {
            return new MiniFareRuleSolutionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the Parcel constructor, including when the object is written as an
     * element of a typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(DepartureAirport);
        dest.writeString(ArrivalAirport);
        dest.writeString(DepartureDate);
        dest.writeString(FlightNumber);
        dest.writeString(Airline);
        dest.writeString(FareBasicCode);
        dest.writeString(bookingClass);
        dest.writeString(Supplier);
    }
}
