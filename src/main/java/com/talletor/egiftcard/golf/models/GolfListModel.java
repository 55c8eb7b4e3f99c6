/*
 * Holds one golf course entry, with its id, name, address, city and image URL, and can be handed
 * between Android components through a Parcel.
 */
package com.talletor.egiftcard.golf.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GolfListModel implements Parcelable {
    public String courseId;
    public String courseName;
    public String courseAddress;
    public String courseCity;
    public String imageUrl;

    /**
     * Reads five strings in the exact order writeToParcel writes them, so a new field must go in
     * at the same position in both.
     */
    public GolfListModel(Parcel in) {
        courseId = in.readString();
        courseName = in.readString();
        courseAddress = in.readString();
        courseCity = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseId);
        dest.writeString(courseName);
        dest.writeString(courseAddress);
        dest.writeString(courseCity);
        dest.writeString(imageUrl);
    }

    /**
     * The framework looks up this static field by name to unparcel instances.
     */
    public static final Creator<GolfListModel> CREATOR = new Creator<GolfListModel>() {
        @Override
        public GolfListModel createFromParcel(Parcel in) {
            return new GolfListModel(in);
        }

        @Override
        public GolfListModel[] newArray(int size) {
            return new GolfListModel[size];
        }
    };
}
