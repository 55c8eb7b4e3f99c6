/*
 * Holds one cancellation rule as private Amount, Percentage and Minutes doubles and has no
 * accessors for them. The parcel layout is three doubles in that order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CancellationModel implements Parcelable {


    private double Amount;
    private double Percentage;
    private double Minutes;

    /**
     * Reads the three doubles in the order writeToParcel writes them. They carry no tags, so the
     * order alone decides which value lands in which field.
     */
    public CancellationModel(Parcel in) {
        Amount = in.readDouble();
        Percentage = in.readDouble();
        Minutes = in.readDouble();
    }

    public static final Creator<CancellationModel> CREATOR = new Creator<CancellationModel>() {
        @Override
        public CancellationModel createFromParcel(Parcel in) {
            return new CancellationModel(in);
        }

        @Override
        public CancellationModel[] newArray(int size) {
            return new CancellationModel[size];
        }
    };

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
}
