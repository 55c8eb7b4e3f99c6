/*
 * Gathers what an itinerary screen shows for one trip: the chosen Flight plus the airline, cities,
 * class and travel dates as strings. It is filled through the setters and handed on as a
 * Parcelable. The nested Flight is written first, and the six strings follow in a fixed order that
 * the Parcel constructor reads back in step.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightItineraryModel implements Parcelable {
    public Flight Flights;
    public String mAirlineName,mOriginCity,mDepartureCity,mFlightClass,mDepartureDate,mReturnDate;

    public FlightItineraryModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the Flight's class name before its fields so the reading side can
        // find Flight.CREATOR; a null Flight is written as a null marker.
        dest.writeParcelable(Flights, flags);
        dest.writeString(mAirlineName);
        dest.writeString(mOriginCity);
        dest.writeString(mDepartureCity);
        dest.writeString(mFlightClass);
        dest.writeString(mDepartureDate);
        dest.writeString(mReturnDate);
    }

    public FlightItineraryModel(Parcel in) {
        // Flight's class loader is passed so its CREATOR can be found; a null marker gives back a
        // null Flights.
        Flights = in.readParcelable(Flight.class.getClassLoader());
        mAirlineName = in.readString();
        mOriginCity = in.readString();
        mDepartureCity = in.readString();
        mFlightClass = in.readString();
        // The six strings carry no labels, so swapping two reads, such as the departure and return
        // dates, would silently swap their values.
        mDepartureDate = in.readString();
        mReturnDate = in.readString();
    }

    public static final Creator<FlightItineraryModel> CREATOR = new Creator<FlightItineraryModel>() {
        @Override
        public FlightItineraryModel createFromParcel(Parcel in) {
            return new FlightItineraryModel(in);
        }

        @Override
        public FlightItineraryModel[] newArray(int size) {
            return new FlightItineraryModel[size];
        }
    };

    public Flight getFlights() {
        return Flights;
    }

    public String getmDepartureDate() {
        return mDepartureDate;
    }

    public String getmFlightClass() {
        return mFlightClass;
    }

    public String getmReturnDate() {
        return mReturnDate;
    }

    public void setFlights(Flight flights) {
        Flights = flights;
    }

    public void setmAirlineName(String mAirlineName) {
        this.mAirlineName = mAirlineName;
    }

    public void setmDepartureCity(String mDepartureCity) {
        this.mDepartureCity = mDepartureCity;
    }

    public void setmDepartureDate(String mDepartureDate) {
        this.mDepartureDate = mDepartureDate;
    }

    public void setmFlightClass(String mFlightClass) {
        this.mFlightClass = mFlightClass;
    }

    public void setmOriginCity(String mOriginCity) {
        this.mOriginCity = mOriginCity;
    }

    public void setmReturnDate(String mReturnDate) {
        this.mReturnDate = mReturnDate;
    }
}
