/*
 * Carries the review data for a booking: fare and seat totals, a pickup, lists of passengers and
 * cancellation entries, contact info, journey dates, cities, company name and provider references.
 * Gson maps the JSON keys, and SerializedName fixes the names of the four nested members. Through
 * Parcelable the whole tree can move between Android components, and nested objects use their own
 * Parcelable code. The Parcel constructor must mirror writeToParcel field for field.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetBookingDetails implements Parcelable {
    /**
     * Kept as the strings received, so a caller has to parse them before doing any arithmetic.
     */
    public String TotalFare;
    public String TotalSeats;
    @SerializedName("Pickup")
    public BusReviewPickUp Pickup;
    @SerializedName("Passengers")
    public ArrayList<BusReviewPassenger> Passengers;
    @SerializedName("ContactInfo")
    public BusReviewContactInfo ContactInfo;
    @SerializedName("Cancellation")
    public ArrayList<BusReviewCancellation> Cancellation;
    public String BusType;
    public String DepartureDate;
    public String ArrivalDate;
    public String JourneyDate;
    public String ToCity;
    public String FromCity;
    public String CompanyName;
    public String ProviderBookingId;
    public String ProviderConfirmationNo;

    /**
     * Nested objects are read with their own class loader and lists are rebuilt through their
     * CREATORs. A list that was written as null comes back as null, not as an empty list.
     */
    public RetBookingDetails(Parcel in) {
        TotalFare = in.readString();
        TotalSeats = in.readString();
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
    }

    public static final Creator<RetBookingDetails> CREATOR = new Creator<RetBookingDetails>() {
        @Override
        public RetBookingDetails createFromParcel(Parcel in) {
            return new RetBookingDetails(in);
        }

        @Override
        public RetBookingDetails[] newArray(int size) {
            return new RetBookingDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TotalFare);
        dest.writeString(TotalSeats);
        // writeParcelable records the class name ahead of the data so that readParcelable can find
        // the matching CREATOR; a null member is written as a marker and read back as null.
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
    }
}
