/*
 * Holds one cancellation rule as three public doubles (Amount, Percentage and Minutes) and parcels
 * them in that order. This layout matches CancellationModel, which uses the same three doubles in
 * the same order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSeatsAvailCancellationModel implements Parcelable {




    public double Amount;
    public double Percentage;
    public double Minutes;


    /**
     * Reads the doubles in the order writeToParcel writes them. They carry no tags, so the order
     * alone decides which value lands in which field.
     */
    public BusSeatsAvailCancellationModel(Parcel in) {
        Amount = in.readDouble();
        Percentage = in.readDouble();
        Minutes = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Amount);
        dest.writeDouble(Percentage);
        dest.writeDouble(Minutes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusSeatsAvailCancellationModel> CREATOR = new Creator<BusSeatsAvailCancellationModel>() {
        @Override
        public BusSeatsAvailCancellationModel createFromParcel(Parcel in) {
            return new BusSeatsAvailCancellationModel(in);
        }

        @Override
        public BusSeatsAvailCancellationModel[] newArray(int size) {
            return new BusSeatsAvailCancellationModel[size];
        }
    };
}
