/*
 * Holds hotel search results: the search id, a base URL, the currency, the total hotel count, and
 * the list of hotels. The constructor reads the fields in the same order writeToParcel writes
 * them. The hotel list is rebuilt through the CREATOR of the Hotels class.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HotelListResponseModel implements Parcelable
{
    private String HotelSearchId;
    private String BaseURL;
    private String Currency;
    private int TotalHotels;
    /**
     * This field named Hotels hides the Hotels class inside this type. That is why the constructor
     * spells out com.talletor.hotel.model.Hotels.CREATOR.
     */
    private ArrayList<Hotels> Hotels;

    public HotelListResponseModel(Parcel in) {
        HotelSearchId = in.readString();
        BaseURL = in.readString();
        Currency = in.readString();
        // TotalHotels is stored as its own int and is read back as written. It is not computed
        // from the size of the hotel list.
        TotalHotels = in.readInt();
        Hotels = in.createTypedArrayList(com.talletor.hotel.model.Hotels.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HotelSearchId);
        dest.writeString(BaseURL);
        dest.writeString(Currency);
        dest.writeInt(TotalHotels);
        dest.writeTypedList(Hotels);
    }

    public static final Parcelable.Creator<HotelListResponseModel> CREATOR = new Parcelable.Creator<HotelListResponseModel>() {
        public HotelListResponseModel createFromParcel(Parcel in) {
            return new HotelListResponseModel(in);
        }

        public HotelListResponseModel[] newArray(int size) {
            return new HotelListResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHotelSearchId() {
        return HotelSearchId;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change the caller makes is seen by
     * this object.
     */
    public ArrayList<Hotels> getHotels() {
        return Hotels;
    }
}
