/*
 * Holds a booking review result (request, program and provider identifiers, a round-trip flag,
 * seat count, amount, status and two nested detail objects) and carries it between Android
 * components as a Parcel. The Parcel constructor and writeToParcel must keep the same field order,
 * because a Parcel is read back by position with no field names.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewResponseModel implements Parcelable {

    private String RequestNo;
    private String ProgramId;
    private String ProviderDetailsId;
    private boolean IsRoundTrip;
    private double TotalSeats;
    private double TotalAmount;
    private String Status;
    private com.talletor.bus.model.DepBookingDetails DepBookingDetails;
    private com.talletor.bus.model.RetBookingDetails RetBookingDetails;
    /**
     * CREATOR lets the framework rebuild instances from a Parcel by calling the Parcel
     * constructor. newArray returns an array of nulls of the requested size.
     */
    public static final Creator<BusReviewResponseModel> CREATOR = new Creator<BusReviewResponseModel>() {
        @Override
        public BusReviewResponseModel createFromParcel(Parcel in) {
            return new BusReviewResponseModel(in);
        }

        @Override
        public BusReviewResponseModel[] newArray(int size) {
            return new BusReviewResponseModel[size];
        }
    };

    public BusReviewResponseModel(Parcel in) {
        RequestNo = in.readString();
        ProgramId = in.readString();
        ProviderDetailsId = in.readString();
        // The boolean travels as a single byte: writeToParcel stores 1 for true and 0 for false,
        // and any nonzero byte reads back as true.
        IsRoundTrip = in.readByte() != 0;
        TotalSeats = in.readDouble();
        TotalAmount = in.readDouble();
        Status = in.readString();
        // Each nested object is read with the loader of its own class, so that class can be found
        // when the object is rebuilt. A null written by writeToParcel reads back as null.
        DepBookingDetails = in.readParcelable(com.talletor.bus.model.DepBookingDetails.class.getClassLoader());
        RetBookingDetails = in.readParcelable(com.talletor.bus.model.RetBookingDetails.class.getClassLoader());
    }

    public DepBookingDetails getDepBookingDetails() {
        return DepBookingDetails;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestNo);
        dest.writeString(ProgramId);
        dest.writeString(ProviderDetailsId);
        dest.writeByte((byte) (IsRoundTrip ? 1 : 0));
        dest.writeDouble(TotalSeats);
        dest.writeDouble(TotalAmount);
        dest.writeString(Status);
        dest.writeParcelable(DepBookingDetails, flags);
        dest.writeParcelable(RetBookingDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
