/*
 * Describes a passenger's FFP details: a pax index, a list of FFPListModel entries, a number, an
 * airline code and a program name. They are parceled in that field order as an int, a typed list,
 * an int and two strings.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FFPDetailsModel implements Parcelable{
    /**
     * PaxInfoIndex and FFPNumber are primitive ints, so a missing JSON value or an unset field
     * parcels as 0 rather than null.
     */
    @Expose
    public int PaxInfoIndex;
    @Expose
    @SerializedName("FFPList")
    public ArrayList<FFPListModel> FFPList;
    @Expose
    public int FFPNumber;
    @Expose
    public String AirlineCode;
    @Expose
    public String ProgramName;

    public FFPDetailsModel(Parcel in) {
        this.PaxInfoIndex = in.readInt();
        // createTypedArrayList rebuilds each entry through FFPListModel.CREATOR and returns null
        // when writeTypedList was given a null list.
        this.FFPList = in.createTypedArrayList(FFPListModel.CREATOR);
        this.FFPNumber = in.readInt();
        this.AirlineCode = in.readString();
        this.ProgramName = in.readString();
    }

    public static final Creator<FFPDetailsModel> CREATOR = new Creator<FFPDetailsModel>() {
        @Override
        public FFPDetailsModel createFromParcel(Parcel in) {
            return new FFPDetailsModel(in);
        }

        @Override
        public FFPDetailsModel[] newArray(int size) {
            return new FFPDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.PaxInfoIndex);
        dest.writeTypedList(this.FFPList);
        dest.writeInt(this.FFPNumber);
        dest.writeString(this.AirlineCode);
        dest.writeString(this.ProgramName);
    }

}
