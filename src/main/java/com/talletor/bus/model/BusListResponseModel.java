/*
 * Wraps the departure part of a bus list response. Gson fills mDepartureModel from the JSON key
 * Departure, and the object is parcelled as one nested Parcelable.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusListResponseModel implements Parcelable {

    @SerializedName("Departure")
    private DepartureModel mDepartureModel;

    public DepartureModel getmDepartureModel() {
        return mDepartureModel;
    }

    /**
     * Reads back the one value writeToParcel writes. It passes DepartureModel's class loader so
     * the nested type can be found, and a null written earlier comes back as null.
     */
    public BusListResponseModel(Parcel in) {
        mDepartureModel = in.readParcelable(DepartureModel.class.getClassLoader());
    }

    public static final Creator<BusListResponseModel> CREATOR = new Creator<BusListResponseModel>() {
        @Override
        public BusListResponseModel createFromParcel(Parcel in) {
            return new BusListResponseModel(in);
        }

        @Override
        public BusListResponseModel[] newArray(int size) {
            return new BusListResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only mDepartureModel is written, and the Parcel constructor reads it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDepartureModel, flags);
    }
}
