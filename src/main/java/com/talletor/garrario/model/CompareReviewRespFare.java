/*
 * Holds one fare of a review response: combo and category strings, a CompareReviewRespFareSummary
 * and a list of CompareReviewRespFareBreakup entries. Gson fills it from JSON, and it is passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor go through
 * the same five fields in the same order. Nested objects serialize themselves through their own
 * writeToParcel and CREATOR, so one call carries the whole tree below a fare. The accessors read
 * and replace the public fields directly, and the list getter returns the stored list itself.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareReviewRespFare implements Parcelable{

    @Expose
    public String ComboCode;
    @Expose
    public String ComboFlightNumbers;
    @Expose
    public String FareCategory;
    @SerializedName("FareSummary")
    @Expose
    public CompareReviewRespFareSummary FareSummary;
    @SerializedName("FareBreakUp")
    @Expose
    public ArrayList<CompareReviewRespFareBreakup> FareBreakUp;

    public CompareReviewRespFare(Parcel in) {
        ComboCode = in.readString();
        ComboFlightNumbers = in.readString();
        FareCategory = in.readString();
        // A summary written as null by writeParcelable comes back as null here. The class loader
        // lets the parcel find the summary class by the name that was written.
        FareSummary = in.readParcelable(CompareReviewRespFareSummary.class.getClassLoader());
        // Each element is rebuilt with the breakup CREATOR. A list written as null reads back as
        // null, not as an empty list.
        FareBreakUp = in.createTypedArrayList(CompareReviewRespFareBreakup.CREATOR);
    }

    /**
     * Android uses this to rebuild fares, including when a fare is nested inside
     * CompareReviewRouteModel.
     */
    public static final Creator<CompareReviewRespFare> CREATOR = new Creator<CompareReviewRespFare>() {
        @Override
        public CompareReviewRespFare createFromParcel(Parcel in) {
            return new CompareReviewRespFare(in);
        }

        @Override
        public CompareReviewRespFare[] newArray(int size) {
            return new CompareReviewRespFare[size];
        }
    };

    public static Creator<CompareReviewRespFare> getCREATOR() {
        return CREATOR;
    }

    public String getComboCode() {
        return ComboCode;
    }

    public void setComboCode(String comboCode) {
        ComboCode = comboCode;
    }

    public String getComboFlightNumbers() {
        return ComboFlightNumbers;
    }

    public void setComboFlightNumbers(String comboFlightNumbers) {
        ComboFlightNumbers = comboFlightNumbers;
    }

    public String getFareCategory() {
        return FareCategory;
    }

    public void setFareCategory(String fareCategory) {
        FareCategory = fareCategory;
    }

    public CompareReviewRespFareSummary getFareSummary() {
        return FareSummary;
    }

    public void setFareSummary(CompareReviewRespFareSummary fareSummary) {
        FareSummary = fareSummary;
    }

    public ArrayList<CompareReviewRespFareBreakup> getFareBreakUp() {
        return FareBreakUp;
    }

    public void setFareBreakUp(ArrayList<CompareReviewRespFareBreakup> fareBreakUp) {
        FareBreakUp = fareBreakUp;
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
