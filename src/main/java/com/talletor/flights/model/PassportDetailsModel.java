/*
 * Holds a traveller's passport data as five Gson-exposed strings and passes it between components
 * as a Parcelable. The constructor reads fields in the order writeToParcel writes them: number,
 * issue date, expiry date, place of issue, nationality. Because all five are strings, changing one
 * order without the other mixes values up without any error.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PassportDetailsModel implements Parcelable {

    @Expose
    public String PassportNumber;
    @Expose
    public String PassportIssueDate;
    @Expose
    public String PassportExpiryDate;
    @Expose
    public String PlaceOfIssue;
    @Expose
    public String Nationality;


    /**
     * This is the only constructor, so instances come from CREATOR or from Gson, which can build
     * the object without calling a constructor.
     */
    public PassportDetailsModel(Parcel in) {
        PassportNumber = in.readString();
        PassportIssueDate = in.readString();
        PassportExpiryDate = in.readString();
        PlaceOfIssue = in.readString();
        Nationality = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PassportNumber);
        dest.writeString(PassportIssueDate);
        dest.writeString(PassportExpiryDate);
        dest.writeString(PlaceOfIssue);
        dest.writeString(Nationality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PassportDetailsModel> CREATOR = new Creator<PassportDetailsModel>() {
        @Override
        public PassportDetailsModel createFromParcel(Parcel in) {
            return new PassportDetailsModel(in);
        }

        @Override
        public PassportDetailsModel[] newArray(int size) {
            return new PassportDetailsModel[size];
        }
    };
}
