/*
 * Holds a route name with its FareSectionModel sections and parcels them as a string followed by a
 * typed list.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FareSearchResponseModel  implements Parcelable {

    public String RouteName;
    public ArrayList<FareSectionModel> FareSections;

    /**
     * This is the only declared constructor; the sections are rebuilt through
     * FareSectionModel.CREATOR, and a list written as null stays null.
     */
    public FareSearchResponseModel(Parcel in) {
        RouteName = in.readString();
        FareSections = in.createTypedArrayList(FareSectionModel.CREATOR);
    }

    public static final Creator<FareSearchResponseModel> CREATOR = new Creator<FareSearchResponseModel>() {
        @Override
        public FareSearchResponseModel createFromParcel(Parcel in) {
            return new FareSearchResponseModel(in);
        }

        @Override
        public FareSearchResponseModel[] newArray(int size) {
            return new FareSearchResponseModel[size];
        }
    };

    /**
     * Returns the field itself, which is null when the parceled list was null.
     */
    public ArrayList<FareSectionModel> getFareSections() {
        return FareSections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RouteName);
        dest.writeTypedList(FareSections);
    }

}
