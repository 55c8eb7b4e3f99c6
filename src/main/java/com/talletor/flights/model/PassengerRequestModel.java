/*
 * Request body that lists the travellers for a booking request. A caller fills it through the
 * setters, Gson serializes the @Expose fields, and the Parcelable methods carry it between
 * screens. writeToParcel and the Parcel constructor must keep the same order, request id first and
 * then the traveller list, or the fields read back shifted.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class PassengerRequestModel extends Request<PassengerRequestModel> implements Parcelable {

    @Expose
    public String RequestId;
    @Expose
    @SerializedName("PaxDetail")
    public ArrayList<TravellerModel> PaxDetail;

    public PassengerRequestModel() {

    }

    public static final Creator<PassengerRequestModel> CREATOR = new Creator<PassengerRequestModel>() {
        @Override
        public PassengerRequestModel createFromParcel(Parcel in) {
            return new PassengerRequestModel(in);
        }

        @Override
        public PassengerRequestModel[] newArray(int size) {
            return new PassengerRequestModel[size];
        }
    };

    public void setPaxDetail(ArrayList<TravellerModel> paxDetail) {
        PaxDetail = paxDetail;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.RequestId);
        // writeTypedList stores a count and each TravellerModel without class names, so the reader
        // must use TravellerModel.CREATOR. A null list is written as a marker and read back as
        // null.
        dest.writeTypedList(PaxDetail);
    }

    public PassengerRequestModel(Parcel in) {
        this.RequestId = in.readString();
        this.PaxDetail = in.createTypedArrayList(TravellerModel.CREATOR);
    }
}
