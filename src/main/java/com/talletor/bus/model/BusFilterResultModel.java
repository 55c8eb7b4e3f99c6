/*
 * Carries a list of buses and a flag saying whether a filter was applied, so both can travel
 * together in a Parcel. writeToParcel and the Parcel constructor keep the same order: list first,
 * then flag.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusFilterResultModel implements Parcelable {

    public ArrayList<BusModel> busDetailsList;
    private boolean isFilterApply;

    public BusFilterResultModel() {
    }

    public static final Creator<BusFilterResultModel> CREATOR = new Creator<BusFilterResultModel>() {
        @Override
        public BusFilterResultModel createFromParcel(Parcel source) {
            return new BusFilterResultModel(source);
        }

        @Override
        public BusFilterResultModel[] newArray(int size) {
            return new BusFilterResultModel[size];
        }
    };

    public ArrayList<BusModel> getBusDetailsList() {
        return busDetailsList;
    }

    public void setBusDetailsList(ArrayList<BusModel> busDetailsList) {
        this.busDetailsList = busDetailsList;
    }

    public boolean isFilterApply() {
        return isFilterApply;
    }

    public void setFilterApply(boolean filterApply) {
        isFilterApply = filterApply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length, and createTypedArrayList turns that back into
        // null, not an empty list.
        dest.writeTypedList(this.busDetailsList);
        // The boolean goes out as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isFilterApply ? (byte) 1 : (byte) 0);
    }

    public BusFilterResultModel(Parcel in) {
        this.busDetailsList = in.createTypedArrayList(BusModel.CREATOR);
        this.isFilterApply = in.readByte() != 0;
    }
}
