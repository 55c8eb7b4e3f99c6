/*
 * Gathers what an itinerary needs about one chosen flight: the CompareFlight itself, plus the
 * airline name, origin and departure cities, class, and departure and return dates as strings. It
 * moves between Android components as a Parcel, with the flight written first and the six strings
 * after it.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompareFlightItineraryModel implements Parcelable
{
    /**
     * Public fields with matching getters and setters, so values may be set either way; all start
     * null.
     */
    public String mFlightClass, mDepartureDate, mReturnDate, mDepartureCity, mAirlineName, mOriginCity;
    public CompareFlight Flights;

    public CompareFlightItineraryModel() {}

    public CompareFlightItineraryModel(Parcel in) {
        // The nested Parcelable is read with CompareFlight's class loader; a flight written as
        // null comes back null.
        Flights = in.readParcelable(CompareFlight.class.getClassLoader());
        // The strings are read in writeToParcel's order (airline, origin city, departure city,
        // class, departure date, return date), which differs from their declaration order, so both
        // methods must change together.
        mAirlineName = in.readString();
        mOriginCity = in.readString();
        mDepartureCity = in.readString();
        mFlightClass = in.readString();
        mDepartureDate = in.readString();
        mReturnDate = in.readString();
    }

    public static final Creator<CompareFlightItineraryModel> CREATOR = new Creator<CompareFlightItineraryModel>() {
        @Override
        public CompareFlightItineraryModel createFromParcel(Parcel in) {
            return new CompareFlightItineraryModel(in);
        }

        @Override
        public CompareFlightItineraryModel[] newArray(int size) {
            return new CompareFlightItineraryModel[size];
        }
    };

    public static Creator<CompareFlightItineraryModel> getCREATOR() {
        return CREATOR;
    }

    public CompareFlight getFlights() {
        return Flights;
    }

    public void setFlights(CompareFlight flights) {
        Flights = flights;
    }

    public String getmAirlineName() {
        return mAirlineName;
    }

    public void setmAirlineName(String mAirlineName) {
        this.mAirlineName = mAirlineName;
    }

    public String getmDepartureCity() {
        return mDepartureCity;
    }

    public void setmDepartureCity(String mDepartureCity) {
        this.mDepartureCity = mDepartureCity;
    }

    public String getmDepartureDate() {
        return mDepartureDate;
    }

    public void setmDepartureDate(String mDepartureDate) {
        this.mDepartureDate = mDepartureDate;
    }

    public String getmFlightClass() {
        return mFlightClass;
    }

    public void setmFlightClass(String mFlightClass) {
        this.mFlightClass = mFlightClass;
    }

    public String getmOriginCity() {
        return mOriginCity;
    }

    public void setmOriginCity(String mOriginCity) {
        this.mOriginCity = mOriginCity;
    }

    public String getmReturnDate() {
        return mReturnDate;
    }

    public void setmReturnDate(String mReturnDate) {
        this.mReturnDate = mReturnDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the flight's own data, which lets
        // readParcelable pick CompareFlight's CREATOR.
        dest.writeParcelable(Flights, flags);
        dest.writeString(mAirlineName);
        dest.writeString(mOriginCity);
        dest.writeString(mDepartureCity);
        dest.writeString(mFlightClass);
        dest.writeString(mDepartureDate);
        dest.writeString(mReturnDate);
    }
}
