/*
 * Request body for checking the price of a chosen itinerary, carrying the request, itinerary,
 * program and provider identifiers plus the contact details. Gson writes the exposed fields using
 * their field names as JSON keys, since none has @SerializedName. As a result, contactDetails goes
 * out in lower camel case while the rest start with a capital. The same five fields are parcelled
 * in one fixed order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class FlightPriceCheckRequestModel extends Request<FlightPriceCheckRequestModel> implements Parcelable {
    @Expose
    public String RequestId;

    @Expose
    public String ItineraryId;

    @Expose
    public String ProgramId;

    @Expose
    public ContactDetails contactDetails;

    @Expose
    public String ProviderDetailsCode;

    public FlightPriceCheckRequestModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(ItineraryId);
        dest.writeString(ProgramId);
        // ContactDetails must be Parcelable; a null value is written as a null marker and comes
        // back as null in the Parcel constructor.
        dest.writeParcelable(contactDetails, flags);
        dest.writeString(ProviderDetailsCode);
    }

    public FlightPriceCheckRequestModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        ProgramId = in.readString();
        // Reads in the order written: three strings, then the nested ContactDetails, then
        // ProviderDetailsCode.
        contactDetails = in.readParcelable(ContactDetails.class.getClassLoader());
        ProviderDetailsCode = in.readString();
    }

    public static final Creator<FlightPriceCheckRequestModel> CREATOR = new Creator<FlightPriceCheckRequestModel>() {
        @Override
        public FlightPriceCheckRequestModel createFromParcel(Parcel in) {
            return new FlightPriceCheckRequestModel(in);
        }

        @Override
        public FlightPriceCheckRequestModel[] newArray(int size) {
            return new FlightPriceCheckRequestModel[size];
        }
    };

    public void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public void setItineraryId(String itineraryId) {
        ItineraryId = itineraryId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public void setProviderDetailsCode(String providerDetailsCode) {
        ProviderDetailsCode = providerDetailsCode;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
