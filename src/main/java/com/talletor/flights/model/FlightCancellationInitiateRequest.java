/*
 * Request body that starts a cancellation, sent as JSON through the exposed fields: a request id,
 * the list of items to cancel and a free-text reason. Values are set through the setters or
 * directly, since the fields are public. The same three fields are parcelled in a fixed order that
 * the Parcel constructor reads back in step.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class FlightCancellationInitiateRequest extends Request implements Parcelable {
    @Expose
    public String RequestId;

    @Expose
    @SerializedName("CancellationInfoList")
    public ArrayList<CancellationInfoList> cancellationInfoList;

    @Expose
    public String CancellationReason;

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setCancellationInfoList(ArrayList<CancellationInfoList> cancellationInfoList) {
        this.cancellationInfoList = cancellationInfoList;
    }

    public void setCancellationReason(String cancellationReason) {
        CancellationReason = cancellationReason;
    }

    public FlightCancellationInitiateRequest() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        // writeTypedList needs each CancellationInfoList to be Parcelable; a null list is written
        // as a -1 count.
        dest.writeTypedList(cancellationInfoList);
        dest.writeString(CancellationReason);
    }

    public FlightCancellationInitiateRequest(Parcel in) {
        RequestId = in.readString();
        // Pairs with writeTypedList and uses the element type's CREATOR to rebuild each item; the
        // -1 count from a null list yields null here, so null survives the round trip.
        cancellationInfoList = in.createTypedArrayList(CancellationInfoList.CREATOR);
        CancellationReason = in.readString();
    }

    public static final Creator<FlightCancellationInitiateRequest> CREATOR = new Creator<FlightCancellationInitiateRequest>() {
        @Override
        public FlightCancellationInitiateRequest createFromParcel(Parcel in) {
            return new FlightCancellationInitiateRequest(in);
        }

        @Override
        public FlightCancellationInitiateRequest[] newArray(int size) {
            return new FlightCancellationInitiateRequest[size];
        }
    };
}
