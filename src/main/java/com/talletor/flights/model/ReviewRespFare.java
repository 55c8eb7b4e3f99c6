/*
 * Fare for a reviewed route or combination: combo code and flight numbers, a fare category, a fare
 * summary and a per-item fare breakup list. Gson reads it, and it is parcelled for passing between
 * components. writeToParcel writes the three strings, the summary and the breakup list in that
 * order, and the constructor reads them back in the same order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRespFare implements Parcelable {

    @Expose
    public String ComboCode;
    @Expose
    public String ComboFlightNumbers;
    @Expose
    public String FareCategory;
    @Expose
    @SerializedName("FareSummary")
    public ReviewRespFareSummary FareSummary;
    @Expose
    @SerializedName("FareBreakUp")
    public ArrayList<ReviewRespFareBreakup> FareBreakUp;

    public ReviewRespFare(Parcel in) {
        ComboCode = in.readString();
        ComboFlightNumbers = in.readString();
        FareCategory = in.readString();
        // readParcelable uses the ReviewRespFareSummary class loader to resolve the class name
        // that writeParcelable stored; a null summary reads back as null.
        FareSummary = in.readParcelable(ReviewRespFareSummary.class.getClassLoader());
        // The list was written typed, without class names, so only ReviewRespFareBreakup.CREATOR
        // can read it back.
        FareBreakUp = in.createTypedArrayList(ReviewRespFareBreakup.CREATOR);
    }

    public static final Creator<ReviewRespFare> CREATOR = new Creator<ReviewRespFare>() {
        @Override
        public ReviewRespFare createFromParcel(Parcel in) {
            return new ReviewRespFare(in);
        }

        @Override
        public ReviewRespFare[] newArray(int size) {
            return new ReviewRespFare[size];
        }
    };

    public ReviewRespFareSummary getFareSummary() {
        return FareSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ComboCode);
        dest.writeString(ComboFlightNumbers);
        dest.writeString(FareCategory);
        dest.writeParcelable(FareSummary, flags);
        dest.writeTypedList(FareBreakUp);
    }
}
