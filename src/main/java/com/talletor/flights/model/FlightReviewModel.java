/*
 * Holds the details of one flight itinerary entry: route cities and codes, class, stops, fare
 * category, travellers, return-flight flag, layover data, and nested fare summary, baggage and
 * segment objects, along with an integer view type. Callers create it with the no-argument
 * constructor and fill it through setters. writeToParcel flattens it into a Parcel, and the Parcel
 * constructor rebuilds it by reading in the same sequence. FareSummary, BaggageAllowance and
 * Segment are written with writeParcelable, so each of those types must itself be Parcelable.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightReviewModel implements Parcelable {
    /**
     * This class gives the view type no meaning; it only stores it and parcels it first.
     */
    private int mViewType;
    private String mOriginCity, mDestinationCity, mFromCityCode, mToCityCode, mFlightClass, mTotalStops, mTotalTravelTime,
            mFareCategory, mTotalTravellers;
    /**
     * Unlike the other fields, this one has no m prefix. Its accessors are isReturnFlight and
     * setReturnFlight.
     */
    private boolean isReturnFlight;
    private FareSummary mFareSummary;
    private BaggageAllowance mBaggageAllowance;
    private String mLayoverDuration, mLayoverAirport;
    /**
     * This is a single Segment object, not a collection. It is the last value written to and read
     * from the Parcel.
     */
    private Segment mSegments;

    public String getmLayoverDuration() {
        return mLayoverDuration;
    }

    public void setmLayoverDuration(String mLayoverDuration) {
        this.mLayoverDuration = mLayoverDuration;
    }

    public String getmLayoverAirport() {
        return mLayoverAirport;
    }

    public void setmLayoverAirport(String mLayoverAirport) {
        this.mLayoverAirport = mLayoverAirport;
    }

    public Segment getmSegments() {
        return mSegments;
    }

    public void setmSegments(Segment mSegments) {
        this.mSegments = mSegments;
    }

    public int getmViewType() {
        return mViewType;
    }

    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
    }

    public String getmOriginCity() {
        return mOriginCity;
    }

    public void setmOriginCity(String mOriginCity) {
        this.mOriginCity = mOriginCity;
    }

    public String getmDestinationCity() {
        return mDestinationCity;
    }

    public void setmDestinationCity(String mDestinationCity) {
        this.mDestinationCity = mDestinationCity;
    }

    public String getmFromCityCode() {
        return mFromCityCode;
    }

    public void setmFromCityCode(String mFromCityCode) {
        this.mFromCityCode = mFromCityCode;
    }

    public String getmToCityCode() {
        return mToCityCode;
    }

    public void setmToCityCode(String mToCityCode) {
        this.mToCityCode = mToCityCode;
    }

    public String getmFlightClass() {
        return mFlightClass;
    }

    public void setmFlightClass(String mFlightClass) {
        this.mFlightClass = mFlightClass;
    }

    public String getmTotalStops() {
        return mTotalStops;
    }

    public void setmTotalStops(String mTotalStops) {
        this.mTotalStops = mTotalStops;
    }

    public void setmTotalTravelTime(String mTotalTravelTime) {
        this.mTotalTravelTime = mTotalTravelTime;
    }

    public String getmFareCategory() {
        return mFareCategory;
    }

    public void setmFareCategory(String mFareCategory) {
        this.mFareCategory = mFareCategory;
    }

    public String getmTotalTravellers() {
        return mTotalTravellers;
    }

    public void setmTotalTravellers(String mTotalTravellers) {
        this.mTotalTravellers = mTotalTravellers;
    }

    public FareSummary getmFareSummary() {
        return mFareSummary;
    }

    public void setmFareSummary(FareSummary mFareSummary) {
        this.mFareSummary = mFareSummary;
    }

    public BaggageAllowance getmBaggageAllowance() {
        return mBaggageAllowance;
    }

    public void setmBaggageAllowance(BaggageAllowance mBaggageAllowance) {
        this.mBaggageAllowance = mBaggageAllowance;
    }

    /**
     * Leaves every field at its default (null, 0 or false) until setters run. writeString and
     * writeParcelable accept the null values, so an unfilled instance can still be parcelled.
     */
    public FlightReviewModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is: view type, nine route and trip strings, the return flag byte, fare
        // summary, baggage allowance, two layover strings, then the segment. The Parcel
        // constructor replays this exact order.
        dest.writeInt(this.mViewType);
        dest.writeString(this.mOriginCity);
        dest.writeString(this.mDestinationCity);
        dest.writeString(this.mFromCityCode);
        dest.writeString(this.mToCityCode);
        dest.writeString(this.mFlightClass);
        dest.writeString(this.mTotalStops);
        dest.writeString(this.mTotalTravelTime);
        dest.writeString(this.mFareCategory);
        dest.writeString(this.mTotalTravellers);
        // Writes true as 1 and false as 0, because the value is stored as a byte.
        dest.writeByte((byte) (isReturnFlight ? 1 : 0));
        // writeParcelable records the concrete class name before the object's own data, so the
        // reader can recreate it. A null field is written as a null marker and comes back as null.
        dest.writeParcelable(this.mFareSummary, flags);
        dest.writeParcelable(this.mBaggageAllowance, flags);
        dest.writeString(this.mLayoverDuration);
        dest.writeString(this.mLayoverAirport);
        dest.writeParcelable(this.mSegments, flags);
    }

    public boolean isReturnFlight() {
        return isReturnFlight;
    }

    public void setReturnFlight(boolean returnFlight) {
        isReturnFlight = returnFlight;
    }

    /**
     * Each read must match writeToParcel position by position. Reading one string too few or too
     * many misaligns every field after it, including the nested objects.
     */
    public FlightReviewModel(Parcel in) {
        this.mViewType = in.readInt();
        this.mOriginCity = in.readString();
        this.mDestinationCity = in.readString();
        this.mFromCityCode = in.readString();
        this.mToCityCode = in.readString();
        this.mFlightClass = in.readString();
        this.mTotalStops = in.readString();
        this.mTotalTravelTime = in.readString();
        this.mFareCategory = in.readString();
        this.mTotalTravellers = in.readString();
        // Any nonzero byte means the return-flight flag was true when written.
        this.isReturnFlight = in.readByte() != 0;
        // Each nested object is read with its own class's loader, so the class name that
        // writeParcelable recorded can be resolved to that type.
        this.mFareSummary = in.readParcelable(FareSummary.class.getClassLoader());
        this.mBaggageAllowance = in.readParcelable(BaggageAllowance.class.getClassLoader());
        this.mLayoverDuration = in.readString();
        this.mLayoverAirport = in.readString();
        this.mSegments = in.readParcelable(Segment.class.getClassLoader());
    }

    /**
     * The Parcelable framework looks up this static field by name to rebuild instances. newArray
     * supplies correctly typed arrays for bulk reads.
     */
    public static final Creator<FlightReviewModel> CREATOR = new Creator<FlightReviewModel>() {
        @Override
        public FlightReviewModel createFromParcel(Parcel source) {
            return new FlightReviewModel(source);
        }

        @Override
        public FlightReviewModel[] newArray(int size) {
            return new FlightReviewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
