/*
 * Holds three public doubles, Amount, Percentage and Minutes, and moves them through a Parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewCancellation implements Parcelable {

    public double Amount, Percentage, Minutes;

    public BusReviewCancellation(Parcel in) {
        // The reads follow the order Amount, Percentage, Minutes, the same order writeToParcel
        // uses. If one side were swapped, values would silently exchange: an Amount of 100 would
        // be read into Percentage.
        this.Amount = in.readDouble();
        this.Percentage = in.readDouble();
        this.Minutes = in.readDouble();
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

    public static final Creator<BusReviewCancellation> CREATOR = new Creator<BusReviewCancellation>() {
        @Override
        public BusReviewCancellation createFromParcel(Parcel source) {
            return new BusReviewCancellation(source);
        }

        @Override
        public BusReviewCancellation[] newArray(int size) {
            return new BusReviewCancellation[size];
        }
    };

}
