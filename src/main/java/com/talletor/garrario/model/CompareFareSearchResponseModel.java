/*
 * Groups a route name with a list of CompareFareSectionModel entries for Parcel transport. It
 * carries no Gson annotations. The parcel holds the route name first and then the typed list.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CompareFareSearchResponseModel implements Parcelable {
    public String RouteName;
    public ArrayList<CompareFareSectionModel> FareSections;

    /**
     * Reads RouteName and then rebuilds the sections with CompareFareSectionModel.CREATOR. A null
     * list written by writeTypedList comes back null, and an empty list comes back empty.
     */
    public CompareFareSearchResponseModel(Parcel in) {
        RouteName = in.readString();
        FareSections = in.createTypedArrayList(CompareFareSectionModel.CREATOR);
    }

    public static final Creator<CompareFareSearchResponseModel> CREATOR = new Creator<CompareFareSearchResponseModel>() {
        @Override
        public CompareFareSearchResponseModel createFromParcel(Parcel in) {
            return new CompareFareSearchResponseModel(in);
        }

        @Override
        public CompareFareSearchResponseModel[] newArray(int size) {
            return new CompareFareSearchResponseModel[size];
        }
    };

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String RouteName) {
        this.RouteName = RouteName;
    }

    public ArrayList<CompareFareSectionModel> getFareSections() {
        return FareSections;
    }

    public void setFareSections(ArrayList<CompareFareSectionModel> FareSections) {
        this.FareSections = FareSections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RouteName);
        // writeTypedList writes a count followed by each section's own writeToParcel output.
        dest.writeTypedList(FareSections);
    }

    public static Creator<CompareFareSearchResponseModel> getCREATOR() {
        return CREATOR;
    }

}
