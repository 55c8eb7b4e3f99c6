/*
 * Holds one set of hotel search results: the search id, a base URL, a currency, a total count and
 * the list of hotels. It is filled through setters or through the Parcel constructor, and it is
 * carried between Android components as a Parcel.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotelListResponseModel implements Parcelable {

    private String HotelSearchId;
    private String BaseURL;
    private String Currency;
    /**
     * The total is kept apart from the list, so it can differ from Hotels.size(). Nothing here
     * keeps the two in step.
     */
    private int TotalHotels;
    private ArrayList<Hotels> Hotels;

    public String getHotelSearchId() {
        return HotelSearchId;
    }

    public String getBaseURL() {
        return BaseURL;
    }

    public String getCurrency() {
        return Currency;
    }

    public int getTotalHotels() {
        return TotalHotels;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<Hotels> getHotels() {
        return Hotels;
    }

    public void setHotelSearchId(String hotelSearchId) {
        HotelSearchId = hotelSearchId;
    }

    public void setBaseURL(String baseURL) {
        BaseURL = baseURL;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setTotalHotels(int totalHotels) {
        TotalHotels = totalHotels;
    }

    public void setHotels(ArrayList<Hotels> hotels) {
        Hotels = hotels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(HotelSearchId);
        parcel.writeString(BaseURL);
        parcel.writeString(Currency);
        // The strings go first, then the count, then the hotel list as a typed list. The
        // constructor must read in this same order, and each Hotels element is rebuilt by its own
        // CREATOR.
        parcel.writeInt(TotalHotels);
        parcel.writeTypedList(Hotels);
    }


    public HotelListResponseModel(Parcel parcel) {
        HotelSearchId = parcel.readString();
        BaseURL = parcel.readString();
        Currency = parcel.readString();
        TotalHotels = parcel.readInt();
        // Qualified because the field name shadows the class name
        Hotels = parcel.createTypedArrayList(com.talletor.comparestay.model.Hotels.CREATOR);
    }


    public static final Creator<HotelListResponseModel> CREATOR = new Creator<HotelListResponseModel>() {
        @Override
        public HotelListResponseModel createFromParcel(Parcel in) {
            return new HotelListResponseModel(in);
        }

        @Override
        public HotelListResponseModel[] newArray(int size) {
            return new HotelListResponseModel[size];
        }
    };
}
