/*
 * Wraps the response's "Departure" object. Gson maps that JSON key onto departureModel, and
 * parceling writes the whole nested BusSeatsAvailDepartureModel as one item.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusSeatsAvailResponseModel implements Parcelable {


    @SerializedName("Departure")
    public BusSeatsAvailDepartureModel departureModel;


    public BusSeatsAvailResponseModel(Parcel in) {
        // Using the departure class's own loader lets readParcelable find that class. A null
        // written by writeToParcel reads back as null.
        departureModel = in.readParcelable(BusSeatsAvailDepartureModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusSeatsAvailResponseModel> CREATOR = new Creator<BusSeatsAvailResponseModel>() {
        @Override
        public BusSeatsAvailResponseModel createFromParcel(Parcel in) {
            return new BusSeatsAvailResponseModel(in);
        }

        @Override
        public BusSeatsAvailResponseModel[] newArray(int size) {
            return new BusSeatsAvailResponseModel[size];
        }
    };

    /**
     * Returns the nested model itself. Callers reach the seats and chart info through it and must
     * handle null.
     */
    public BusSeatsAvailDepartureModel getDepartureModel() {
        return departureModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(departureModel, flags);
    }
}
