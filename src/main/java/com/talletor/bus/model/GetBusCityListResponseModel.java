/*
 * Holds one city from a bus city list (id, name and state) together with a local from-city flag.
 * All four fields are parcelled in that order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GetBusCityListResponseModel implements Parcelable {

    @Expose
    private String Id;

    @Expose
    private String Name;

    @Expose
    private String State;

    private boolean isFromCity;

    public GetBusCityListResponseModel() {

    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public boolean isFromCity() {
        return isFromCity;
    }

    public void setFromCity(boolean fromCity) {
        isFromCity = fromCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(State);
        dest.writeByte((byte) (isFromCity ? 1 : 0));
    }

    public GetBusCityListResponseModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        State = in.readString();
        // Any non-zero byte reads as true, which matches the 1/0 byte written for the flag.
        isFromCity = in.readByte() != 0;
    }

    public static final Creator<GetBusCityListResponseModel> CREATOR = new Creator<GetBusCityListResponseModel>() {
        @Override
        public GetBusCityListResponseModel createFromParcel(Parcel in) {
            return new GetBusCityListResponseModel(in);
        }

        @Override
        public GetBusCityListResponseModel[] newArray(int size) {
            return new GetBusCityListResponseModel[size];
        }
    };
}
