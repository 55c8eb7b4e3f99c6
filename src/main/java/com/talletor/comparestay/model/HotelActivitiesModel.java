/*
 * Package-private Parcelable that pairs a category name with a list of activity strings, used by
 * BasicInfo for its Hotel_Activities list. Activities is public as well as behind a getter and
 * setter, so code in this package can replace it directly. The private parcel constructor reads
 * the category and then the string list, the order writeToParcel writes them, and CREATOR is how
 * other classes build an instance.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class HotelActivitiesModel implements Parcelable {
    private String Category;
    public ArrayList<String> Activities;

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

    public ArrayList<String> getActivities() {
        return Activities;
    }

    public String getCategory() {
        return Category;
    }

    public void setActivities( ArrayList<String> activities) {
        Activities = activities;
    }

    public void setCategory( String category) {
        Category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Category);
        dest.writeStringList(Activities);
    }

    private HotelActivitiesModel(Parcel in) {
        Category = in.readString();
        Activities = in.createStringArrayList();
    }
}
