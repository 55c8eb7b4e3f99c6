/*
 * Holds a golf country's id, name and code and carries them through a Parcel between Android
 * components.
 */
package com.talletor.egiftcard.golf.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GolfCountryResponseModel implements Parcelable {
    public String countryId;
    public String countryName;
    public String countryCode;

    /**
     * Reads the three strings in the order writeToParcel writes them.
     */
    public GolfCountryResponseModel(Parcel in) {
        countryId = in.readString();
        countryName = in.readString();
        countryCode = in.readString();
    }

    /**
     * Framework entry point for recreating single objects and arrays from a Parcel.
     */
    public static final Creator<GolfCountryResponseModel> CREATOR = new Creator<GolfCountryResponseModel>() {
        @Override
        public GolfCountryResponseModel createFromParcel(Parcel in) {
            return new GolfCountryResponseModel(in);
        }

        @Override
        public GolfCountryResponseModel[] newArray(int size) {
            return new GolfCountryResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryId);
        dest.writeString(countryName);
        dest.writeString(countryCode);
    }
}
