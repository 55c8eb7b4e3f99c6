/*
 * Holds the answer to a fare review: request and itinerary ids, whether the itinerary was
 * repriced, an error message, the search and itinerary prices, the reviewed routes, traveller
 * entries and an itinerary metadata string. Gson reads it from JSON, and it passes between
 * components as a Parcelable.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewFlightResponseModel implements Parcelable {

    @Expose
    public String RequestId;

    @Expose
    public String ItineraryId;
    @Expose
    public boolean IsRepriced;
    @Expose
    public String ErrorMessage;
    @Expose
    public double SearchPrice;
    @Expose
    public double ItineraryPrice;

    @Expose
    @SerializedName("Routes")
    public ArrayList<ReviewRouteModel> Routes;

    @Expose
    @SerializedName("Traveller")
    public ArrayList<TravellerModel> Traveller;

    public String ItineraryMetaData;

    public ReviewFlightResponseModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        // The flag travels as one byte, written as 1 or 0 in writeToParcel; any non-zero byte
        // reads back as true.
        IsRepriced = in.readByte() != 0;
        ErrorMessage = in.readString();
        SearchPrice = in.readDouble();
        ItineraryPrice = in.readDouble();
        // Both lists are typed lists read back with their CREATORs. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        Routes = in.createTypedArrayList(ReviewRouteModel.CREATOR);
        Traveller = in.createTypedArrayList(TravellerModel.CREATOR);
        ItineraryMetaData = in.readString();
    }

    public static final Creator<ReviewFlightResponseModel> CREATOR = new Creator<ReviewFlightResponseModel>() {
        @Override
        public ReviewFlightResponseModel createFromParcel(Parcel in) {
            return new ReviewFlightResponseModel(in);
        }

        @Override
        public ReviewFlightResponseModel[] newArray(int size) {
            return new ReviewFlightResponseModel[size];
        }
    };

    public double getSearchPrice() {
        return SearchPrice;
    }

    public double getItineraryPrice() {
        return ItineraryPrice;
    }

    public ArrayList<TravellerModel> getTraveller() {
        return Traveller;
    }

    public ArrayList<ReviewRouteModel> getRoutes() {
        return Routes;
    }

    public String getItineraryId() {
        return ItineraryId;
    }

    public String getItineraryMetaData() {
        return ItineraryMetaData;
    }

    public String getRequestId() {
        return RequestId;
    }

    public boolean isRepriced() {
        return IsRepriced;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract with the Parcel constructor: two strings, the flag byte,
     * the error message, the two prices, the two lists, then the metadata string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(ItineraryId);
        dest.writeByte((byte) (IsRepriced ? 1 : 0));
        dest.writeString(ErrorMessage);
        dest.writeDouble(SearchPrice);
        dest.writeDouble(ItineraryPrice);
        dest.writeTypedList(Routes);
        dest.writeTypedList(Traveller);
        dest.writeString(ItineraryMetaData);
    }
}
