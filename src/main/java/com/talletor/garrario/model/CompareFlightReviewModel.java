/*
 * Carries the details of one flight for review: route cities and codes, class, stops, travel time,
 * fare category, traveller count, layover text, a return-flight flag, and nested fare-summary,
 * baggage and segment objects. Instances start from the no-argument constructor and are filled
 * through setters. writeToParcel flattens all sixteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The class only stores
 * and moves values; it does no formatting or validation of its own.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompareFlightReviewModel implements Parcelable {
    private int mViewType;
    private String mOriginCity;
    private String mDestinationCity;
    private String mFromCityCode;
    private String mToCityCode;
    private String mFlightClass;
    private String mTotalStops;
    private String mTotalTravelTime;
    private String mFareCategory;
    private String mTotalTravellers;
    private boolean isReturnFlight;
    private CompareFareSummary mFareSummary;
    private CompareBaggageAllowance mBaggageAllowance;
    private String mLayoverDuration;
    private String mLayoverAirport;
    private CompareSegment mSegments;


    /**
     * Leaves every String and nested object null, the int 0 and the flag false until setters run.
     * Those nulls are written to and restored from a Parcel as nulls.
     */
    public CompareFlightReviewModel() {

    }

    public boolean isReturnFlight() {
        return isReturnFlight;
    }

    public void setReturnFlight(boolean returnFlight) {
        isReturnFlight = returnFlight;
    }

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

    public CompareSegment getmSegments() {
        return mSegments;
    }

    public void setmSegments(CompareSegment mSegments) {
        this.mSegments = mSegments;
    }

    public int getmViewType() {
        return mViewType;
    }

    public void setmViewType(int mViewType) {
        this.mViewType = mViewType;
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

    public String getmTotalTravelTime() {
        return mTotalTravelTime;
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

    public CompareFareSummary getmFareSummary() {
        return mFareSummary;
    }

    public void setmFareSummary(CompareFareSummary mFareSummary) {
        this.mFareSummary = mFareSummary;
    }

    public CompareBaggageAllowance getmBaggageAllowance() {
        return mBaggageAllowance;
    }

    public void setmBaggageAllowance(CompareBaggageAllowance mBaggageAllowance) {
        this.mBaggageAllowance = mBaggageAllowance;
    }

    /**
     * Android looks up this public static CREATOR by name when rebuilding the object.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<CompareFlightReviewModel> CREATOR = new Creator<CompareFlightReviewModel>() {
        @Override
        public CompareFlightReviewModel createFromParcel(Parcel in) {
            return new CompareFlightReviewModel(in);
        }

        @Override
        public CompareFlightReviewModel[] newArray(int size) {
            return new CompareFlightReviewModel[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance and builds nothing new.
     */
    public static Creator<CompareFlightReviewModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format, and the Parcel constructor reads the same sixteen
        // values in exactly this order. Adding, removing or reordering a field must be done in
        // both places, or every later value is read from the wrong position.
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
        // The flag travels as one byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (this.isReturnFlight ? 1 : 0));
        // writeParcelable records the nested object's class name before its contents so the reader
        // can find that class's CREATOR. The same flags are passed down unchanged.
        dest.writeParcelable(this.mFareSummary, flags);
        dest.writeParcelable(this.mBaggageAllowance, flags);
        dest.writeString(this.mLayoverDuration);
        dest.writeString(this.mLayoverAirport);
        dest.writeParcelable(this.mSegments, flags);
    }

    /**
     * Restores an instance written by writeToParcel. It reads positionally, so the Parcel must be
     * positioned at the start of such data.
     */
    public CompareFlightReviewModel(Parcel parcel) {
        this.mViewType = parcel.readInt();
        this.mOriginCity = parcel.readString();
        this.mDestinationCity = parcel.readString();
        this.mFromCityCode = parcel.readString();
        this.mToCityCode = parcel.readString();
        this.mFlightClass = parcel.readString();
        this.mTotalStops = parcel.readString();
        this.mTotalTravelTime = parcel.readString();
        this.mFareCategory = parcel.readString();
        this.mTotalTravellers = parcel.readString();
        // Any nonzero byte reads back as true, which matches the 1/0 written by writeToParcel.
        this.isReturnFlight = parcel.readByte() != 0;
        // Each nested read passes the nested class's own class loader so the class name written by
        // writeParcelable can be resolved. A null written on the other side comes back as null.
        this.mFareSummary = parcel.readParcelable(CompareFareSummary.class.getClassLoader());
        this.mBaggageAllowance = parcel.readParcelable(CompareBaggageAllowance.class.getClassLoader());
        this.mLayoverDuration = parcel.readString();
        this.mLayoverAirport = parcel.readString();
        this.mSegments = parcel.readParcelable(CompareSegment.class.getClassLoader());
    }
}
