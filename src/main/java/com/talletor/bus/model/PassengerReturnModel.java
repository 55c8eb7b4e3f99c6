package com.talletor.bus.model;

import android.os.Parcel;

/**
 * The return leg of a round-trip booking; it carries the same fields as the departure leg.
 */
public class PassengerReturnModel extends PassengerDepartureModel {

    public PassengerReturnModel() {
    }

    public PassengerReturnModel(Parcel in) {
        super(in);
    }

    public static final Creator<PassengerReturnModel> CREATOR = new Creator<PassengerReturnModel>() {
        @Override
        public PassengerReturnModel createFromParcel(Parcel in) {
            return new PassengerReturnModel(in);
        }

        @Override
        public PassengerReturnModel[] newArray(int size) {
            return new PassengerReturnModel[size];
        }
    };
}
