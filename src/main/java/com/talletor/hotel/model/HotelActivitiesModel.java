/*
 * Package-private Parcelable pair of a category string and a list of activity strings; BasicInfo
 * uses it as the element type of Hotel_Activities. Activities is a public, mutable field, while
 * Category has no accessor.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class HotelActivitiesModel implements Parcelable {
    private String Category;
    public  ArrayList<String> Activities;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Category);
        parcel.writeStringList(Activities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelActivitiesModel> CREATOR = new Creator<HotelActivitiesModel>() {
        @Override
        public HotelActivitiesModel createFromParcel(Parcel in) {
            return new HotelActivitiesModel(in);
        }

        @Override
        public HotelActivitiesModel[] newArray(int size) {
            return new HotelActivitiesModel[size];
        }
    };


    /**
     * Reads Category then the list, matching writeToParcel, and a null list round-trips as null.
     */
    private HotelActivitiesModel(Parcel in) {
        Category = in.readString();
        Activities = in.createStringArrayList();
    }
}
