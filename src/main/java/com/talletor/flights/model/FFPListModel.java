/*
 * Pairs an airline code with a program name, the entry type of FFPDetailsModel's list, and parcels
 * both as strings; its only declared constructor reads from a Parcel, so that list builds its
 * entries through CREATOR.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class FFPListModel implements Parcelable {
    @Expose
    public String AirlineCode;
    @Expose
    public String ProgramName;

    /**
     * Reads the code before the name, mirroring writeToParcel.
     */
    public FFPListModel(Parcel in) {
        this.AirlineCode = in.readString();
        this.ProgramName = in.readString();
    }

    public static final Creator<FFPListModel> CREATOR = new Creator<FFPListModel>() {
        @Override
        public FFPListModel createFromParcel(Parcel in) {
            return new FFPListModel(in);
        }

        @Override
        public FFPListModel[] newArray(int size) {
            return new FFPListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AirlineCode);
        dest.writeString(this.ProgramName);
    }

}
