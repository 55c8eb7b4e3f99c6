/*
 * Describes one route of a compare search result: a name, its CompareFilterInfo and a list of
 * CompareSolution entries. Unlike the review classes, its fields are private with @SerializedName
 * keys. It also has a no-argument constructor that Gson can use when building it from JSON.
 * Parceling writes the name, filter info and solutions in that order, and the Parcel constructor
 * reads them back the same way.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.flights.model.FilterInfo;

import java.util.ArrayList;

public class CompareRoute implements Parcelable
{

    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("FilterInfo")
    @Expose
    private CompareFilterInfo filterInfo;
    @SerializedName("Solutions")
    @Expose
    private ArrayList<CompareSolution> solutions = null;

    public CompareRoute() {
    }

    public CompareRoute(Parcel in) {
        name = in.readString();
        filterInfo = in.readParcelable(FilterInfo.class.getClassLoader());
        solutions = in.createTypedArrayList(CompareSolution.CREATOR);
    }

    public static final Creator<CompareRoute> CREATOR = new Creator<CompareRoute>() {
        @Override
        public CompareRoute createFromParcel(Parcel in) {
            return new CompareRoute(in);
        }

        @Override
        public CompareRoute[] newArray(int size) {
            return new CompareRoute[size];
        }
    };

    public CompareFilterInfo getFilterInfo() {
        return filterInfo;
    }

    public void setFilterInfo(CompareFilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CompareSolution> getSolutions() {
        return solutions;
    }

    public void setSolutions(ArrayList<CompareSolution> solutions) {
        this.solutions = solutions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(filterInfo,flags);
        dest.writeTypedList(solutions);

    }
}
