/*
 * Carries one seat selection request: an area id, its description and the ids of the chosen seats.
 * Callers build it with the no-argument constructor and the three setters. The @Expose fields mark
 * what Gson serializes, and the same three fields are parcelled in a fixed order.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class SelectSeatRequestModel extends Request implements Parcelable {

    @Expose
    public String AreaId;
    @Expose
    public String AreaDescription;
    @Expose
    public ArrayList<String> SeatIds;

    public void setAreaDescription(String areaDescription) {
        AreaDescription = areaDescription;
    }

    public void setAreaId(String areaId) {
        AreaId = areaId;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this request.
     */
    public void setSeatIds(ArrayList<String> seatIds) {
        SeatIds = seatIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SelectSeatRequestModel(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AreaId);
        dest.writeString(AreaDescription);
        // A null list stays null after the round trip, and createStringArrayList otherwise returns
        // a new ArrayList in the same order.
        dest.writeStringList(SeatIds);
    }

    public SelectSeatRequestModel(Parcel parcel){
        AreaId = parcel.readString();
        AreaDescription = parcel.readString();
        SeatIds = parcel.createStringArrayList();
    }

    public static final Creator<SelectSeatRequestModel> CREATOR = new Creator<SelectSeatRequestModel>() {
        @Override
        public SelectSeatRequestModel createFromParcel(Parcel in) {
            return new SelectSeatRequestModel(in);
        }

        @Override
        public SelectSeatRequestModel[] newArray(int size) {
            return new SelectSeatRequestModel[size];
        }
    };
}
