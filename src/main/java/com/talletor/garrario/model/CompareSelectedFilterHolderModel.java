/*
 * Carries the filter state for a flight result list: stop lists, onward and return departure
 * lists, the selected airline list, min/max pairs for seek price, trip duration and layover
 * duration, and four flags. It can be handed between Android components as a Parcel. The fields
 * are public and also have getters and setters, and both paths read and write the same state.
 * writeToParcel and the parcel constructor handle the four lists first, then the six doubles, then
 * the four flags as bytes, and the two must keep that order.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CompareSelectedFilterHolderModel implements Parcelable {
    /**
     * Android uses this creator to rebuild the holder from a Parcel; newArray returns an array of
     * the given size with all slots null.
     */
    public static final Creator<CompareSelectedFilterHolderModel> CREATOR = new Creator<CompareSelectedFilterHolderModel>() {
        @Override
        public CompareSelectedFilterHolderModel createFromParcel(Parcel in) {
            return new CompareSelectedFilterHolderModel(in);
        }

        @Override
        public CompareSelectedFilterHolderModel[] newArray(int size) {
            return new CompareSelectedFilterHolderModel[size];
        }
    };
    /**
     * All four lists start null under the no-arg constructor. writeTypedList and
     * createTypedArrayList keep a null list null across a parcel round trip, so readers must check
     * for null.
     */
    public ArrayList<CompareFlightFilteredStopsModel> mFlightStopsList;
    public ArrayList<CompareFlightFilteredStopsModel> mFlightDepartureList;
    public ArrayList<CompareFlightFilteredStopsModel> mReturnDepartureList;
    public ArrayList<CompareFlightNamesModel> mSelectedAirline;
    /**
     * The six doubles default to 0.0 under the no-arg constructor, and nothing here enforces that
     * a min does not exceed its max.
     */
    public double mMinSeekPrice;
    public double mMaxSeekPrice;
    public double mMinTripDuration;
    public double mMaxTripDuration;
    public double mMinLayoverDuration;
    public double mMaxLayoverDuration;
    /**
     * Each flag travels as one byte, 1 for true and 0 for false, and reading treats any nonzero
     * byte as true.
     */
    public boolean isMultipleAirlineSingle;
    public boolean isMultipleAirlineReturn;
    public boolean hideMultipleAirlines;
    public boolean isLayoverDurationChanged;

    public CompareSelectedFilterHolderModel() {
    }

    /**
     * Reads in writeToParcel's order: lists, then the seek price, trip duration and layover
     * duration pairs as min then max, then the flags. createTypedArrayList builds elements with
     * each element type's CREATOR.
     */
    public CompareSelectedFilterHolderModel(Parcel in) {
        mFlightStopsList = in.createTypedArrayList(CompareFlightFilteredStopsModel.CREATOR);
        mFlightDepartureList = in.createTypedArrayList(CompareFlightFilteredStopsModel.CREATOR);
        mReturnDepartureList = in.createTypedArrayList(CompareFlightFilteredStopsModel.CREATOR);
        mSelectedAirline = in.createTypedArrayList(CompareFlightNamesModel.CREATOR);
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
     * Static accessor that returns the same shared CREATOR instance.
     */
    public static Creator<CompareSelectedFilterHolderModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns the live list rather than a copy; it may be null.
     */
    public ArrayList<CompareFlightFilteredStopsModel> getmFlightDepartureList() {
        return mFlightDepartureList;
    }

    public void setmFlightDepartureList(ArrayList<CompareFlightFilteredStopsModel> mFlightDepartureList) {
        this.mFlightDepartureList = mFlightDepartureList;
    }

    public ArrayList<CompareFlightFilteredStopsModel> getmFlightStopsList() {
        return mFlightStopsList;
    }

    public void setmFlightStopsList(ArrayList<CompareFlightFilteredStopsModel> mFlightStopsList) {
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

    public ArrayList<CompareFlightFilteredStopsModel> getmReturnDepartureList() {
        return mReturnDepartureList;
    }

    public void setmReturnDepartureList(ArrayList<CompareFlightFilteredStopsModel> mReturnDepartureList) {
        this.mReturnDepartureList = mReturnDepartureList;
    }

    public ArrayList<CompareFlightNamesModel> getmSelectedAirline() {
        return mSelectedAirline;
    }

    public void setmSelectedAirline(ArrayList<CompareFlightNamesModel> mSelectedAirline) {
        this.mSelectedAirline = mSelectedAirline;
    }

    public boolean isMultipleAirlineSingle() {
        return isMultipleAirlineSingle;
    }

    /**
     * The setter name drops the field's "is" prefix but writes the same public field that callers
     * can also set directly.
     */
    public void setMultipleAirlineSingle(boolean multipleAirlineSingle) {
        isMultipleAirlineSingle = multipleAirlineSingle;
    }

    public boolean isMultipleAirlineReturn() {
        return isMultipleAirlineReturn;
    }

    public void setMultipleAirlineReturn(boolean multipleAirlineReturn) {
        isMultipleAirlineReturn = multipleAirlineReturn;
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

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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
}
