/*
 * Holds a snapshot of flight filter choices: three lists of stop and departure filter entries, the
 * chosen airlines, min/max pairs for price, trip duration and layover duration, and four flags. It
 * moves between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * It can also be built empty and then filled through its public fields or its setters.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelectedFilterHolderModel implements Parcelable {

    /**
     * This list and the other three stay null until assigned. A null list comes back from a Parcel
     * as null, not as an empty list.
     */
    public ArrayList<FlightFilteredStopsModel> mFlightStopsList;
    public ArrayList<FlightFilteredStopsModel> mFlightDepartureList;
    public ArrayList<FlightFilteredStopsModel> mReturnDepartureList;
    public ArrayList<FlightNamesModel> mSelectedAirline;

    /**
     * Each min/max pair is stored exactly as passed, with no ordering check between min and max.
     * The no-argument constructor leaves all six at 0.0.
     */
    public double mMinSeekPrice;
    public double mMaxSeekPrice;
    public double mMinTripDuration;
    public double mMaxTripDuration;
    public double mMinLayoverDuration;
    public double mMaxLayoverDuration;



    /**
     * These four flags default to false. Parcel has no boolean write here, so each one travels as
     * a single byte.
     */
    public boolean isMultipleAirlineSingle;
    public boolean isMultipleAirlineReturn;
    public boolean hideMultipleAirlines;
    public boolean isLayoverDurationChanged;


    /**
     * Reads in write order: four typed lists, then six doubles, then four bytes. A byte of 1 gives
     * true and 0 gives false, because any nonzero byte is read as true. Moving one read without
     * moving the matching write shifts every later value into the wrong field.
     */
    public SelectedFilterHolderModel(Parcel in) {
        mFlightStopsList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mFlightDepartureList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mReturnDepartureList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mSelectedAirline = in.createTypedArrayList(FlightNamesModel.CREATOR);
        mMinSeekPrice = in.readDouble();
        mMaxSeekPrice = in.readDouble();
        mMinTripDuration = in.readDouble();
        mMaxTripDuration = in.readDouble();
        mMinLayoverDuration = in.readDouble();
        mMaxLayoverDuration = in.readDouble();
        isMultipleAirlineSingle = in.readByte() != 0;
        isMultipleAirlineReturn = in.readByte() != 0;
        hideMultipleAirlines = in.readByte() != 0;
        isLayoverDurationChanged = in.readByte() != 0;

    }

    /**
     * Writes each list as a count followed by its elements, with a count of -1 for a null list.
     * The doubles follow in min/max pairs and the flags go last as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mFlightStopsList);
        dest.writeTypedList(mFlightDepartureList);
        dest.writeTypedList(mReturnDepartureList);
        dest.writeTypedList(mSelectedAirline);

        dest.writeDouble(mMinSeekPrice);
        dest.writeDouble(mMaxSeekPrice);
        dest.writeDouble(mMinTripDuration);
        dest.writeDouble(mMaxTripDuration);
        dest.writeDouble(mMinLayoverDuration);
        dest.writeDouble(mMaxLayoverDuration);

        dest.writeByte((byte) (isMultipleAirlineSingle ? 1 : 0));
        dest.writeByte((byte) (isMultipleAirlineReturn ? 1 : 0));
        dest.writeByte((byte) (hideMultipleAirlines ? 1 : 0));
        dest.writeByte((byte) (isLayoverDurationChanged ? 1 : 0));


    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel. createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<SelectedFilterHolderModel> CREATOR = new Creator<SelectedFilterHolderModel>() {
        @Override
        public SelectedFilterHolderModel createFromParcel(Parcel in) {
            return new SelectedFilterHolderModel(in);
        }

        @Override
        public SelectedFilterHolderModel[] newArray(int size) {
            return new SelectedFilterHolderModel[size];
        }
    };

    /**
     * Leaves every list null, every double at 0.0 and every flag false, so callers must fill it
     * before use.
     */
    public SelectedFilterHolderModel() {

    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this holder.
     */
    public ArrayList<FlightFilteredStopsModel> getmFlightDepartureList() {
        return mFlightDepartureList;
    }

    public void setmFlightDepartureList(ArrayList<FlightFilteredStopsModel> mFlightDepartureList) {
        this.mFlightDepartureList = mFlightDepartureList;
    }

    public ArrayList<FlightFilteredStopsModel> getmFlightStopsList() {
        return mFlightStopsList;
    }

    public void setmFlightStopsList(ArrayList<FlightFilteredStopsModel> mFlightStopsList) {
        this.mFlightStopsList = mFlightStopsList;
    }

    public double getmMaxLayoverDuration() {
        return mMaxLayoverDuration;
    }

    public void setmMaxLayoverDuration(double mMaxLayoverDuration) {
        this.mMaxLayoverDuration = mMaxLayoverDuration;
    }

    public double getmMaxSeekPrice() {
        return mMaxSeekPrice;
    }

    public void setmMaxSeekPrice(double mMaxSeekPrice) {
        this.mMaxSeekPrice = mMaxSeekPrice;
    }

    public double getmMaxTripDuration() {
        return mMaxTripDuration;
    }

    public void setmMaxTripDuration(double mMaxTripDuration) {
        this.mMaxTripDuration = mMaxTripDuration;
    }

    public double getmMinLayoverDuration() {
        return mMinLayoverDuration;
    }

    public void setmMinLayoverDuration(double mMinLayoverDuration) {
        this.mMinLayoverDuration = mMinLayoverDuration;
    }

    public double getmMinSeekPrice() {
        return mMinSeekPrice;
    }

    public void setmMinSeekPrice(double mMinSeekPrice) {
        this.mMinSeekPrice = mMinSeekPrice;
    }

    public double getmMinTripDuration() {
        return mMinTripDuration;
    }

    public void setmMinTripDuration(double mMinTripDuration) {
        this.mMinTripDuration = mMinTripDuration;
    }

    public ArrayList<FlightFilteredStopsModel> getmReturnDepartureList() {
        return mReturnDepartureList;
    }

    public void setmReturnDepartureList(ArrayList<FlightFilteredStopsModel> mReturnDepartureList) {
        this.mReturnDepartureList = mReturnDepartureList;
    }

    public ArrayList<FlightNamesModel> getmSelectedAirline() {
        return mSelectedAirline;
    }

    public void setmSelectedAirline(ArrayList<FlightNamesModel> mSelectedAirline) {
        this.mSelectedAirline = mSelectedAirline;
    }

    public boolean isHideMultipleAirlines() {
        return hideMultipleAirlines;
    }

    public void setHideMultipleAirlines(boolean hideMultipleAirlines) {
        this.hideMultipleAirlines = hideMultipleAirlines;
    }

    public boolean isLayoverDurationChanged() {
        return isLayoverDurationChanged;
    }

    public void setLayoverDurationChanged(boolean layoverDurationChanged) {
        isLayoverDurationChanged = layoverDurationChanged;
    }
}
