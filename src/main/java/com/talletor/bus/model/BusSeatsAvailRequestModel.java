/*
 * Builds the seat-availability request. Callers create it with the no-arg constructor, then fill
 * in the cities, dates, bus ids and round-trip flag through the setters. Every field is marked
 * with @Expose, which Gson honours when it is set to serialize only exposed fields. The class
 * extends Request, typed by itself, and can also be passed between components as a Parcel of six
 * strings and one byte.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class BusSeatsAvailRequestModel extends Request<BusSeatsAvailRequestModel> implements Parcelable {

    @Expose
    private String FromCityId;
    @Expose
    private String ToCityId;
    @Expose
    private String DepartureDate;
    @Expose
    private String ReturnDate;
    @Expose
    private String DepartureBusId;
    @Expose
    private String ReturnBusId;
    /**
     * On the wire this flag is one byte, written as 1 or 0 by writeToParcel.
     */
    @Expose
    private boolean IsRoundTrip;

    public BusSeatsAvailRequestModel() {
    }

    public static final Creator<BusSeatsAvailRequestModel> CREATOR = new Creator<BusSeatsAvailRequestModel>() {
        @Override
        public BusSeatsAvailRequestModel createFromParcel(Parcel in) {
            return new BusSeatsAvailRequestModel(in);
        }

        @Override
        public BusSeatsAvailRequestModel[] newArray(int size) {
            return new BusSeatsAvailRequestModel[size];
        }
    };

    public void setDepartureBusId(String departureBusId) {
        this.DepartureBusId = departureBusId;
    }

    public void setDepartureDate(String departureDate) {
        this.DepartureDate = departureDate;
    }

    public void setFromCityId(String fromCityId) {
        this.FromCityId = fromCityId;
    }

    public void setReturnBusId(String returnBusId) {
        this.ReturnBusId = returnBusId;
    }

    public void setReturnDate(String returnDate) {
        this.ReturnDate = returnDate;
    }

    /**
     * Nothing ties this flag to ReturnDate or ReturnBusId; each value is set independently of the
     * others.
     */
    public void setRoundTrip(boolean roundTrip) {
        IsRoundTrip = roundTrip;
    }

    public void setToCityId(String toCityId) {
        this.ToCityId = toCityId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(FromCityId);
        parcel.writeString(ToCityId);
        parcel.writeString(DepartureDate);
        parcel.writeString(ReturnDate);
        parcel.writeString(DepartureBusId);
        parcel.writeString(ReturnBusId);
        parcel.writeByte((byte) (IsRoundTrip ? 1 : 0));
    }

    /**
     * Reads the seven values in the order writeToParcel writes them. Any value written as null
     * comes back as null.
     */
    public BusSeatsAvailRequestModel(Parcel in) {
        FromCityId = in.readString();
        ToCityId = in.readString();
        DepartureDate = in.readString();
        ReturnDate = in.readString();
        DepartureBusId = in.readString();
        ReturnBusId = in.readString();
        IsRoundTrip = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
