/*
 * Pairs an airline code with a program name and serves as the element type of
 * CompareFFPDetailsModel.FFPList. Both strings are parcelled in a fixed order.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CompareFFPListModel implements Parcelable {

    @Expose
    public String AirlineCode;
    @Expose
    public String ProgramName;

    /**
     * Reads AirlineCode and then ProgramName, mirroring writeToParcel. Swapping either side would
     * swap the two values unnoticed.
     */
    public CompareFFPListModel(Parcel in) {
        AirlineCode = in.readString();
        ProgramName = in.readString();
    }

    /**
     * CompareFFPDetailsModel passes this CREATOR to createTypedArrayList to rebuild each list
     * element.
     */
    public static final Creator<CompareFFPListModel> CREATOR = new Creator<CompareFFPListModel>() {
        @Override
        public CompareFFPListModel createFromParcel(Parcel in) {
            return new CompareFFPListModel(in);
        }

        @Override
        public CompareFFPListModel[] newArray(int size) {
            return new CompareFFPListModel[size];
        }
    };

    public String getAirlineCode() {
        return AirlineCode;
    }

    public void setAirlineCode(String AirlineCode) {
        this.AirlineCode = AirlineCode;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String ProgramName) {
        this.ProgramName = ProgramName;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AirlineCode);
        dest.writeString(ProgramName);
    }

    public static Creator<CompareFFPListModel> getCREATOR() {
        return CREATOR;
    }
}
