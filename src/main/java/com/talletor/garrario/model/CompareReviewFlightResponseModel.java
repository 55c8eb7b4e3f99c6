/*
 * Holds the server's answer to a flight review: ids, whether the fare was repriced, an error
 * message, search and itinerary prices, the reviewed routes and the travellers. Gson fills the
 * @Expose fields. The object moves between Android components as a Parcel, with the constructor
 * reading fields in the order writeToParcel writes them. A static getCREATOR also exposes the
 * Parcel factory.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareReviewFlightResponseModel implements Parcelable {
    @Expose
    public String RequestId;
    @Expose
    public String ItineraryId;
    /**
     * A primitive boolean, so a missing JSON key leaves it false.
     */
    @Expose
    public boolean IsRepriced;
    @Expose
    public String ErrorMessage;
    /**
     * Prices are primitive doubles, so an absent price reads as 0.0, not null.
     */
    @Expose
    public double SearchPrice;
    @Expose
    public double ItineraryPrice;
    @Expose
    @SerializedName("Routes")
    public ArrayList<CompareReviewRouteModel> Routes;

    @Expose
    @SerializedName("Traveller")
    public ArrayList<CompareTravellerModel> Traveller;

    public String ItineraryMetaData;

    public CompareReviewFlightResponseModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        // The boolean is written as one byte at this position and read back as nonzero for true.
        IsRepriced = in.readByte() != 0;
        ErrorMessage = in.readString();
        SearchPrice = in.readDouble();
        ItineraryPrice = in.readDouble();
        // Both lists are rebuilt through their element types' CREATORs. A list written as null
        // comes back as null.
        Routes = in.createTypedArrayList(CompareReviewRouteModel.CREATOR);
        Traveller = in.createTypedArrayList(CompareTravellerModel.CREATOR);
        ItineraryMetaData = in.readString();
    }

    public static final Creator<CompareReviewFlightResponseModel> CREATOR = new Creator<CompareReviewFlightResponseModel>() {
        @Override
        public CompareReviewFlightResponseModel createFromParcel(Parcel in) {
            return new CompareReviewFlightResponseModel(in);
        }

        @Override
        public CompareReviewFlightResponseModel[] newArray(int size) {
            return new CompareReviewFlightResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the constructor: strings, flag byte, two doubles, two typed lists,
        // then the metadata string.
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

    /**
     * Returns the same static CREATOR for code that calls a getter instead of reading the field.
     */
    public static Creator<CompareReviewFlightResponseModel> getCREATOR() {
        return CREATOR;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getItineraryId() {
        return ItineraryId;
    }

    public void setItineraryId(String itineraryId) {
        ItineraryId = itineraryId;
    }

    public boolean isRepriced() {
        return IsRepriced;
    }

    public void setRepriced(boolean repriced) {
        IsRepriced = repriced;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public double getSearchPrice() {
        return SearchPrice;
    }

    public void setSearchPrice(double searchPrice) {
        SearchPrice = searchPrice;
    }

    public double getItineraryPrice() {
        return ItineraryPrice;
    }

    public void setItineraryPrice(double itineraryPrice) {
        ItineraryPrice = itineraryPrice;
    }

    public ArrayList<CompareReviewRouteModel> getRoutes() {
        return Routes;
    }

    public void setRoutes(ArrayList<CompareReviewRouteModel> routes) {
        Routes = routes;
    }


    public ArrayList<CompareTravellerModel> getTraveller() {
        return Traveller;
    }

    public void setTraveller(ArrayList<CompareTravellerModel> traveller) {
        Traveller = traveller;
    }

    public String getItineraryMetaData() {
        return ItineraryMetaData;
    }
}
