/*
 * Describes one selectable entry in a flight filter list: a heading with either a cost or a
 * timings string, plus two selection flags. It can pass through an Android Parcel, and which
 * fields are filled depends on the constructor used.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompareFlightFilteredStopsModel implements Parcelable {

    private String heading;
    private String timings;
    /**
     * Only isDepartureSelected has an explicit initialiser, but both flags start false.
     */
    private boolean isSelected, isDepartureSelected = false;
    private double cost;

    /**
     * For cost-based entries: timings stays null and both flags stay false.
     */
    public CompareFlightFilteredStopsModel(String heading, double cost) {
        this.heading = heading;
        this.cost = cost;
    }

    /**
     * For timing-based entries: the isSelected argument sets isDepartureSelected, while isSelected
     * stays false and cost stays 0.0.
     */
    public CompareFlightFilteredStopsModel(String heading, String timings, boolean isSelected) {
        this.heading = heading;
        this.timings = timings;
        this.isDepartureSelected = isSelected;
    }

    /**
     * Reads heading, cost, timings and then the two flag bytes, matching writeToParcel's order;
     * swapping any pair would shift every later value.
     */
    public CompareFlightFilteredStopsModel(Parcel in) {
        heading = in.readString();
        cost = in.readDouble();
        timings = in.readString();
        isSelected = in.readByte() != 0;
        isDepartureSelected = in.readByte() != 0;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getTimings() {
        return timings;
    }

    public void setTimings(String timings) {
        this.timings = timings;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public boolean isDepartureSelected() {
        return isDepartureSelected;
    }

    public void setDepartureSelected(boolean departureSelected) {
        isDepartureSelected = departureSelected;
    }

    public static final Creator<CompareFlightFilteredStopsModel> CREATOR = new Creator<CompareFlightFilteredStopsModel>() {
        @Override
        public CompareFlightFilteredStopsModel createFromParcel(Parcel in) {
            return new CompareFlightFilteredStopsModel(in);
        }

        @Override
        public CompareFlightFilteredStopsModel[] newArray(int size) {
            return new CompareFlightFilteredStopsModel[size];
        }
    };

    public static Creator<CompareFlightFilteredStopsModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(heading);
        dest.writeDouble(cost);
        dest.writeString(timings);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isDepartureSelected ? 1 : 0));
    }
}
