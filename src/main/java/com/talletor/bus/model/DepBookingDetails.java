/*
 * Holds the details of a booked departure: fare and seat totals, pickup, passengers, contact,
 * cancellation entries, travel dates, cities, company name and provider booking references. It is
 * read from JSON by Gson and carried between Android components as a Parcelable. Only company
 * name, city names, pickup and total fare have getters. The other private fields reach outside
 * code only through the parcel, while passengers, contact info and cancellation entries are
 * public. The parcel layout is the two doubles first, then the nested objects and lists, then
 * eleven strings.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DepBookingDetails implements Parcelable {

    @SerializedName("Passengers")
    public ArrayList<BusReviewPassenger> Passengers;
    @SerializedName("ContactInfo")
    public BusReviewContactInfo ContactInfo;
    @SerializedName("Cancellation")
    public ArrayList<BusReviewCancellation> Cancellation;
    @SerializedName("Pickup")
    private BusReviewPickUp Pickup;
    private double TotalFare;
    private double TotalSeats;
    private String BusType;
    private String DepartureDate;
    private String ArrivalDate;
    private String JourneyDate;
    private String ToCity;
    private String FromCity;
    private String CompanyName;
    private String ProviderBookingId;
    private String ProviderConfirmationNo;
    private String FromCityName;
    private String ToCityName;

    public String getCompanyName() {
        return CompanyName;
    }

    public String getFromCityName() {
        return FromCityName;
    }

    public BusReviewPickUp getPickup() {
        return Pickup;
    }

    public String getToCityName() {
        return ToCityName;
    }

    /**
     * The read order here differs from the field declaration order. It follows writeToParcel,
     * which is the only order that matters for a Parcel.
     */
    public DepBookingDetails(Parcel in) {
        TotalFare = in.readDouble();
        TotalSeats = in.readDouble();
        Pickup = in.readParcelable(BusReviewPickUp.class.getClassLoader());
        Passengers = in.createTypedArrayList(BusReviewPassenger.CREATOR);
        ContactInfo = in.readParcelable(BusReviewContactInfo.class.getClassLoader());
        Cancellation = in.createTypedArrayList(BusReviewCancellation.CREATOR);
        BusType = in.readString();
        DepartureDate = in.readString();
        ArrivalDate = in.readString();
        JourneyDate = in.readString();
        ToCity = in.readString();
        FromCity = in.readString();
        CompanyName = in.readString();
        ProviderBookingId = in.readString();
        ProviderConfirmationNo = in.readString();
        FromCityName = in.readString();
        ToCityName = in.readString();
    }

    public static final Creator<DepBookingDetails> CREATOR = new Creator<DepBookingDetails>() {
        @Override
        public DepBookingDetails createFromParcel(Parcel in) {
            return new DepBookingDetails(in);
        }

        @Override
        public DepBookingDetails[] newArray(int size) {
            return new DepBookingDetails[size];
        }
    };

    public double getTotalFare() {
        return TotalFare;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Doubles come first, then Pickup, Passengers, ContactInfo and Cancellation, then the
        // strings. Reorder only together with the constructor above.
        dest.writeDouble(TotalFare);
        dest.writeDouble(TotalSeats);
        dest.writeParcelable(Pickup, flags);
        dest.writeTypedList(Passengers);
        dest.writeParcelable(ContactInfo, flags);
        dest.writeTypedList(Cancellation);
        dest.writeString(BusType);
        dest.writeString(DepartureDate);
        dest.writeString(ArrivalDate);
        dest.writeString(JourneyDate);
        dest.writeString(ToCity);
        dest.writeString(FromCity);
        dest.writeString(CompanyName);
        dest.writeString(ProviderBookingId);
        dest.writeString(ProviderConfirmationNo);
        dest.writeString(FromCityName);
        dest.writeString(ToCityName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
