/*
 * Bundles the results of a comparison filter pass so they can travel through an Android Parcel:
 * two lists of CompareSolution plus a flag recording whether a filter was applied. writeToParcel
 * and the Parcel constructor must handle the same three values in the same order, with the lists
 * first and the flag last.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CompareFilterResultModel implements Parcelable
{
    private boolean isFilterApply;
    /**
     * These lists are public as well as reachable through getters and setters, so callers may
     * assign them either way; both are null until set.
     */
    public ArrayList<CompareSolution> mainSolutionList, mainFlybackSolutionList;

    /**
     * Reads values in exactly the order writeToParcel writes them; a list that was null when
     * written comes back null from createTypedArrayList.
     */
    public CompareFilterResultModel(Parcel in) {
        mainSolutionList = in.createTypedArrayList(CompareSolution.CREATOR);
        mainFlybackSolutionList = in.createTypedArrayList(CompareSolution.CREATOR);
        // A boolean is stored as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // as true.
        isFilterApply = in.readByte() != 0;
    }

    public CompareFilterResultModel() {}

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    public ArrayList<CompareSolution> getMainFlybackSolutionList() {
        return mainFlybackSolutionList;
    }

    public void setMainFlybackSolutionList(ArrayList<CompareSolution> mainFlybackSolutionList) {
        this.mainFlybackSolutionList = mainFlybackSolutionList;
    }

    public ArrayList<CompareSolution> getMainSolutionList() {
        return mainSolutionList;
    }

    public void setMainSolutionList(ArrayList<CompareSolution> mainSolutionList) {
        this.mainSolutionList = mainSolutionList;
    }

    public static final Creator<CompareFilterResultModel> CREATOR = new Creator<CompareFilterResultModel>() {
        @Override
        public CompareFilterResultModel createFromParcel(Parcel in) {
            return new CompareFilterResultModel(in);
        }

        @Override
        public CompareFilterResultModel[] newArray(int size) {
            return new CompareFilterResultModel[size];
        }
    };

    public static Creator<CompareFilterResultModel> getCREATOR() {
        return CREATOR;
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
