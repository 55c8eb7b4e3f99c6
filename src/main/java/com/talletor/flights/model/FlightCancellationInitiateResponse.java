/*
 * Result of starting a cancellation, holding the cancellation id and a message. Both strings are
 * parcelled in that order and read back in the same order by the Parcel constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightCancellationInitiateResponse implements Parcelable {
    public String CancellationId;
    public String Message;

    public FlightCancellationInitiateResponse(Parcel in) {
        // Order must match writeToParcel, id first and then message; reading them the other way
        // round would put the message into CancellationId.
        CancellationId = in.readString();
        Message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CancellationId);
        dest.writeString(Message);
    }

    public static final Creator<FlightCancellationInitiateResponse> CREATOR = new Creator<FlightCancellationInitiateResponse>() {
        @Override
        public FlightCancellationInitiateResponse createFromParcel(Parcel in) {
            return new FlightCancellationInitiateResponse(in);
        }

        @Override
        public FlightCancellationInitiateResponse[] newArray(int size) {
            return new FlightCancellationInitiateResponse[size];
        }
    };

    public String getCancellationId() {
        return CancellationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
