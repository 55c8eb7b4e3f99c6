/*
 * Wraps a request id and a list of traveller models, both marked @Expose, with the list given the
 * explicit JSON name PaxDetail. It extends the networking Request type and is Parcelable.
 * writeToParcel writes the id and then the list, and the Parcel constructor reads them back in
 * that order.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class ComparePassengerRequestModel extends Request implements Parcelable {

    @Expose
    public String RequestId;

    @SerializedName("PaxDetail")
    @Expose
    public ArrayList<CompareTravellerModel> PaxDetail;

    public ComparePassengerRequestModel() {

    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public ArrayList<CompareTravellerModel> getPaxDetail() {
        return PaxDetail;
    }

    public void setPaxDetail(ArrayList<CompareTravellerModel> paxDetail) {
        PaxDetail = paxDetail;
    }

    public static final Creator<ComparePassengerRequestModel> CREATOR = new Creator<ComparePassengerRequestModel>() {
        @Override
        public ComparePassengerRequestModel createFromParcel(Parcel in) {
            return new ComparePassengerRequestModel(in);
        }

        @Override
        public ComparePassengerRequestModel[] newArray(int size) {
            return new ComparePassengerRequestModel[size];
        }
    };

    public static Creator<ComparePassengerRequestModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        // writeTypedList writes the element count and then each traveller's own writeToParcel
        // output, without class names. A null list is written as a count of -1.
        dest.writeTypedList(PaxDetail);
    }

    public ComparePassengerRequestModel(Parcel in) {
        RequestId = in.readString();
        // Rebuilds the list element by element with CompareTravellerModel.CREATOR. A -1 count
        // yields null rather than an empty list, so a null PaxDetail stays null after the round
        // trip.
        PaxDetail = in.createTypedArrayList(CompareTravellerModel.CREATOR);
    }
}
