/*
 * Parcelable holder of a milestone points string plus minimum and maximum value and price doubles,
 * so it can be placed in an Intent or Bundle. writeToParcel and the Parcel constructor must handle
 * the fields in the same order (string, minValue, maxValue, minPrice, maxPrice), and CREATOR
 * rebuilds instances through that constructor.
 */
package com.talletor.rpgoals.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MilestonePoints implements Parcelable {
    public String mileStonePoints;
    public double minValue, maxValue, minPrice, maxPrice;

    /**
     * The Parcelable contract requires this static field; Android looks it up by name to unmarshal
     * instances.
     */
    public static final Creator<MilestonePoints> CREATOR = new Creator<MilestonePoints>() {
        @Override
        public MilestonePoints createFromParcel(Parcel in) {
            return new MilestonePoints(in);
        }

        @Override
        public MilestonePoints[] newArray(int size) {
            return new MilestonePoints[size];
        }
    };

    /**
     * Leaves every double at 0.0 and the string null until the setters run.
     */
    public MilestonePoints() {
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public String getMileStonePoints() {
        return mileStonePoints;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMileStonePoints(String mileStonePoints) {
        this.mileStonePoints = mileStonePoints;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects such as file descriptors are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mileStonePoints);
        dest.writeDouble(minValue);
        dest.writeDouble(maxValue);
        dest.writeDouble(minPrice);
        dest.writeDouble(maxPrice);
    }

    /**
     * Reads must mirror writeToParcel exactly, since doubles carry no names: swapping two reads
     * would, for example, put maxValue into minPrice with no error.
     */
    public MilestonePoints(Parcel in) {
        mileStonePoints = in.readString();
        minValue = in.readDouble();
        maxValue = in.readDouble();
        minPrice = in.readDouble();
        maxPrice = in.readDouble();
    }

    /**
     * An int argument selects this overload and is widened, so setMaxValue(5) stores 5.0; a double
     * argument selects the one above.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }
}
