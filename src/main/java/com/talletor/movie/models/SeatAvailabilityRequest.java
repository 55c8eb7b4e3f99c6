/*
 * Carries a price id and a ticket count for a seat availability call. It extends Request, marks
 * both fields with Expose for Gson, is filled through setters after the no-argument constructor,
 * and parcels the string before the int.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class SeatAvailabilityRequest extends Request implements Parcelable {

    @Expose
    public String PriceId;
    /**
     * A primitive int, so it stays 0 if setTicketQuantity is never called after the no-argument
     * constructor.
     */
    @Expose
    public int TicketQuantity;

    public SeatAvailabilityRequest() { }

    /**
     * PriceId then TicketQuantity, the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PriceId);
        dest.writeInt(TicketQuantity);
    }

    public SeatAvailabilityRequest(Parcel in) {
        PriceId = in.readString();
        TicketQuantity = in.readInt();
    }

    public static final Creator<SeatAvailabilityRequest> CREATOR = new Creator<SeatAvailabilityRequest>() {
        @Override
        public SeatAvailabilityRequest createFromParcel(Parcel in) {
            return new SeatAvailabilityRequest(in);
        }

        @Override
        public SeatAvailabilityRequest[] newArray(int size) {
            return new SeatAvailabilityRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPriceId(String priceId) {
        PriceId = priceId;
    }

    public void setTicketQuantity(int ticketQuantity) {
        TicketQuantity = ticketQuantity;
    }

}
