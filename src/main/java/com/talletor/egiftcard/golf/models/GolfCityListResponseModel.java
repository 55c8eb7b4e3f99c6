/*
 * Holds a golf city's id, name and code and carries them through a Parcel between Android
 * components.
 */
package com.talletor.egiftcard.golf.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GolfCityListResponseModel implements Parcelable {
    public String cityId;
    public String cityName;
    public String cityCode;

    /**
     * Reads the fields in the same order writeToParcel writes them; changing one order without the
     * other mixes up the values.
     */
    public GolfCityListResponseModel(Parcel in) {
        cityId = in.readString();
        cityName = in.readString();
        cityCode = in.readString();
    }

    /**
     * The framework uses this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<GolfCityListResponseModel> CREATOR = new Creator<GolfCityListResponseModel>() {
        @Override
        public GolfCityListResponseModel createFromParcel(Parcel in) {
            return new GolfCityListResponseModel(in);
        }

        @Override
        public GolfCityListResponseModel[] newArray(int size) {
            return new GolfCityListResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the parceled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeString(cityCode);
    }
}
