/*
 * Parcelable holder for one mobile number string. writeToParcel writes only that field and the
 * Parcel constructor reads it back, so CREATOR rebuilds an equal instance. There is no getter and
 * no no-argument constructor, so instances come only from a Parcel.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OperatorAndRegionResponse implements Parcelable {
    private String MobileNo;

    public OperatorAndRegionResponse(Parcel in) {
        MobileNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MobileNo);
    }

    public static final Creator<OperatorAndRegionResponse> CREATOR = new Creator<OperatorAndRegionResponse>() {
        @Override
        public OperatorAndRegionResponse createFromParcel(Parcel in) {
            return new OperatorAndRegionResponse(in);
        }

        @Override
        public OperatorAndRegionResponse[] newArray(int size) {
            return new OperatorAndRegionResponse[size];
        }
    };
}
