/*
 * Holds one filter option for a flight list: a heading with either a cost or a timings text, plus
 * selection flags. The two value constructors fill different fields. The Parcel code writes all
 * five fields in a fixed order: heading, cost, timings, then the two flags.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightFilteredStopsModel implements Parcelable {

    private String heading;
    private String timings;
    private double cost;
    /**
     * Whether this option is chosen; it starts false in both value constructors and is changed
     * through setSelected.
     */
    private boolean isSelected;
    private boolean isDepartureSelected = false;

    /**
     * Builds a cost-based option; timings stays null and both flags start false.
     */
    public FlightFilteredStopsModel(String heading, double cost) {
        this.heading = heading;
        this.cost = cost;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from declaration order, with cost before timings; the Parcel
        // constructor reads in this same order.
        dest.writeString(heading);
        dest.writeDouble(cost);
        dest.writeString(timings);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isDepartureSelected ? 1 : 0));
    }

    /**
     * Builds a time-based option; cost stays 0.0 and isSelected starts false.
     */
    public FlightFilteredStopsModel(String heading, String timings, boolean isDepartureSelected) {
        this.heading = heading;
        this.timings = timings;
        this.isDepartureSelected = isDepartureSelected;
    }

    public FlightFilteredStopsModel(Parcel in) {
        heading = in.readString();
        cost = in.readDouble();
        timings = in.readString();
        isSelected = in.readByte() != 0;
        isDepartureSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightFilteredStopsModel> CREATOR = new Creator<FlightFilteredStopsModel>() {
        @Override
        public FlightFilteredStopsModel createFromParcel(Parcel in) {
            return new FlightFilteredStopsModel(in);
        }

        @Override
        public FlightFilteredStopsModel[] newArray(int size) {
            return new FlightFilteredStopsModel[size];
        }
    };

    public double getCost() {
        return cost;
    }

    public String getHeading() {
        return heading;
    }

    public String getTimings() {
        return timings;
    }

    public boolean isDepartureSelected() {
        return isDepartureSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setDepartureSelected(boolean departureSelected) {
        isDepartureSelected = departureSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
