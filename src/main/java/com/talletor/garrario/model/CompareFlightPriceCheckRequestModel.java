/*
 * Builds the request body for a flight price check, identifying the request, itinerary, program
 * and provider details code and carrying contact details. It extends the project's Request type
 * parameterised on itself and is also Parcelable, so it can be passed between Android components
 * before being sent. Its Parcel form is four strings, with the nested contact details written
 * between the program id and the provider details code.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CompareFlightPriceCheckRequestModel extends Request<CompareFlightPriceCheckRequestModel> implements Parcelable
{
    @Expose
    public String RequestId;
    @Expose
    public String ItineraryId;
    @Expose
    public String ProgramId;
    @Expose
    public CompareContactDetails contactDetails;
    @Expose
    public String ProviderDetailsCode;

    /**
     * Empty constructor for building the request field by field, through the setters or the public
     * fields.
     */
    public CompareFlightPriceCheckRequestModel() { }

    public CompareFlightPriceCheckRequestModel(Parcel in) {
        RequestId = in.readString();
        ItineraryId = in.readString();
        ProgramId = in.readString();
        // The nested Parcelable is read with CompareContactDetails' class loader; contact details
        // written as null come back null.
        contactDetails = in.readParcelable(CompareContactDetails.class.getClassLoader());
        ProviderDetailsCode = in.readString();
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

    public String getProgramId() {
        return ProgramId;
    }

    public void setProgramId(String programId) {
        ProgramId = programId;
    }

    public CompareContactDetails getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(CompareContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public String getProviderDetailsCode() {
        return ProviderDetailsCode;
    }

    public void setProviderDetailsCode(String providerDetailsCode) {
        ProviderDetailsCode = providerDetailsCode;
    }

    public static final Creator<CompareFlightPriceCheckRequestModel> CREATOR = new Creator<CompareFlightPriceCheckRequestModel>() {
        @Override
        public CompareFlightPriceCheckRequestModel createFromParcel(Parcel in) {
            return new CompareFlightPriceCheckRequestModel(in);
        }

        @Override
        public CompareFlightPriceCheckRequestModel[] newArray(int size) {
            return new CompareFlightPriceCheckRequestModel[size];
        }
    };

    public static Creator<CompareFlightPriceCheckRequestModel> getCREATOR() {
        return CREATOR;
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
        // Position matters here: readParcelable in the constructor expects the contact details
        // after the program id and before the provider details code.
        dest.writeParcelable(contactDetails, flags);
        dest.writeString(ProviderDetailsCode);
    }

}
