/*
 * Carries two lists of Solution results, mainSolutionList and mainFlybackSolutionList, with a flag
 * saying whether a filter was applied, so they can be passed between Android components as one
 * Parcelable. The two lists are parceled first, in that order, followed by the flag as one byte.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FilterResultModel implements Parcelable {

    /**
     * Both lists are public and also reachable through setters, and both stay null until set or
     * read from a Parcel.
     */
    public ArrayList<Solution> mainSolutionList,mainFlybackSolutionList;
    private boolean isFilterApply;

    public FilterResultModel(Parcel in) {
        // Each entry is rebuilt through Solution.CREATOR; a list written as null reads back as
        // null.
        mainSolutionList = in.createTypedArrayList(Solution.CREATOR);
        mainFlybackSolutionList = in.createTypedArrayList(Solution.CREATOR);
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        isFilterApply = in.readByte() != 0;
    }

    public static final Creator<FilterResultModel> CREATOR = new Creator<FilterResultModel>() {
        @Override
        public FilterResultModel createFromParcel(Parcel in) {
            return new FilterResultModel(in);
        }

        @Override
        public FilterResultModel[] newArray(int size) {
            return new FilterResultModel[size];
        }
    };

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    public FilterResultModel() {
    }

    public ArrayList<Solution> getMainSolutionList() {
        return mainSolutionList;
    }

    public void setMainSolutionList(ArrayList<Solution> mainSolutionList) {
        this.mainSolutionList = mainSolutionList;
    }

    public ArrayList<Solution> getMainFlybackSolutionList() {
        return mainFlybackSolutionList;
    }

    public void setMainFlybackSolutionList(ArrayList<Solution> mainFlybackSolutionList) {
        this.mainFlybackSolutionList = mainFlybackSolutionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mainSolutionList);
        dest.writeTypedList(mainFlybackSolutionList);
        dest.writeByte((byte) (isFilterApply ? 1 : 0));
    }
}
