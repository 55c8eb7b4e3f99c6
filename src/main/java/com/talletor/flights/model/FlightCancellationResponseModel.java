/*
 * Cancellation data for a booking: whether the trip is international and the details of each
 * passenger. The boolean is parcelled as one byte and the passengers as a typed list.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FlightCancellationResponseModel implements Parcelable
{
    public boolean IsInternational;

    @SerializedName("PaxDetails")
    public ArrayList<PaxDetails> paxDetails;

    public FlightCancellationResponseModel(Parcel in) {
        IsInternational = in.readByte() != 0;
        // Uses PaxDetails.CREATOR to rebuild each element; a list written as null comes back as
        // null.
        paxDetails = in.createTypedArrayList(PaxDetails.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsInternational ? 1 : 0));
        dest.writeTypedList(paxDetails);
    }

    public static final Creator<FlightCancellationResponseModel> CREATOR = new Creator<FlightCancellationResponseModel>() {
        @Override
        public FlightCancellationResponseModel createFromParcel(Parcel in) {
            return new FlightCancellationResponseModel(in);
        }

        @Override
        public FlightCancellationResponseModel[] newArray(int size) {
            return new FlightCancellationResponseModel[size];
        }
    };

    public boolean isInternational() {
        return IsInternational;
    }

    public ArrayList<PaxDetails> getPaxDetails() {
        return paxDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
