/*
 * Carries a point count and two month strings and passes them through a Parcel. There are no
 * setters, so once built, the values can only be read through the getters.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpiryPointModel implements Parcelable {
    private long points;
    private String month;
    private String expiryMonth;

    public ExpiryPointModel(Parcel in) {
        // The long comes first, then month and expiryMonth, matching writeToParcel. Reordering
        // only one side would shift every later value.
        points = in.readLong();
        month = in.readString();
        expiryMonth = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(points);
        dest.writeString(month);
        dest.writeString(expiryMonth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExpiryPointModel> CREATOR = new Creator<ExpiryPointModel>() {
        @Override
        public ExpiryPointModel createFromParcel(Parcel in) {
            return new ExpiryPointModel(in);
        }

        @Override
        public ExpiryPointModel[] newArray(int size) {
            return new ExpiryPointModel[size];
        }
    };

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getMonth() {
        return month;
    }

    public long getPoints() {
        return points;
    }
}
