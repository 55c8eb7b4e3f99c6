/*
 * Holds a list of base fares, a total tax and an availability figure; getters are provided for the
 * base fares and the total tax. The parcel layout is two doubles, Availability then TotalTax.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusStatusModel implements Parcelable {



    private ArrayList<Double> BaseFares;
    private double TotalTax;
    private double Availability;


    /**
     * Reads in the same order writeToParcel writes. Both values are plain doubles, so swapping
     * these lines would trade the availability and tax values.
     */
    public BusStatusModel(Parcel in) {
        Availability = in.readDouble();
        TotalTax = in.readDouble();
    }

    public static final Creator<BusStatusModel> CREATOR = new Creator<BusStatusModel>() {
        @Override
        public BusStatusModel createFromParcel(Parcel in) {
            return new BusStatusModel(in);
        }

        @Override
        public BusStatusModel[] newArray(int size) {
            return new BusStatusModel[size];
        }
    };

    public ArrayList<Double> getBaseFares() {
        return BaseFares;
    }

    public double getTotalTax() {
        return TotalTax;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Availability);
        dest.writeDouble(TotalTax);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
