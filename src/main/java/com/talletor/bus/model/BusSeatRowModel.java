/*
 * Wraps a list of BusRowColumnSeatModel seat cells in a single field that is set and read only
 * through its accessor pair.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BusSeatRowModel implements Parcelable {



    private ArrayList<BusRowColumnSeatModel> mBusSeatNumberModel;

    public BusSeatRowModel(Parcel in) {


    }

    public static final Creator<BusSeatRowModel> CREATOR = new Creator<BusSeatRowModel>() {
        @Override
        public BusSeatRowModel createFromParcel(Parcel in) {
            return new BusSeatRowModel(in);
        }

        @Override
        public BusSeatRowModel[] newArray(int size) {
            return new BusSeatRowModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored reference, not a copy. It is null until setmBusSeatNumberModel runs.
     */
    public ArrayList<com.talletor.bus.model.BusRowColumnSeatModel> getmBusSeatNumberModel() {
        return mBusSeatNumberModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }

    public BusSeatRowModel() {
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getmBusSeatNumberModel.
     */
    public void setmBusSeatNumberModel(ArrayList<com.talletor.bus.model.BusRowColumnSeatModel> mBusSeatNumberModel) {
        this.mBusSeatNumberModel = mBusSeatNumberModel;
    }
}
