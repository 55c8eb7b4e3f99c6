/*
 * Represents one fare option: its category, combo code and flight numbers, a FareSummary of
 * amounts, and a list of FareBreakUp entries, all loaded by Gson and exposed through getters.
 * writeToParcel and the Parcel constructor must agree on order: three strings, then the summary,
 * then the list.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Fare implements Parcelable {

    @SerializedName("FareCategory")
    @Expose
    private String fareCategory;
    @SerializedName("ComboCode")
    @Expose
    private String comboCode;
    @SerializedName("ComboFlightNumbers")
    @Expose
    private String comboFlightNumbers;
    @SerializedName("FareSummary")
    @Expose
    private FareSummary fareSummary;
    /**
     * Starts null and stays null on a default instance; Gson or the Parcel constructor may replace
     * it.
     */
    @SerializedName("FareBreakUp")
    @Expose
    private ArrayList<FareBreakUp> fareBreakUp = null;
    public final static Parcelable.Creator<Fare> CREATOR = new Creator<Fare>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Fare createFromParcel(Parcel in) {
            return new Fare(in);
        }

        public Fare[] newArray(int size) {
            return (new Fare[size]);
        }

    }
            ;

    public Fare(Parcel in) {
        this.fareCategory = ((String) in.readValue((String.class.getClassLoader())));
        this.comboCode = ((String) in.readValue((String.class.getClassLoader())));
        this.comboFlightNumbers = ((String) in.readValue((String.class.getClassLoader())));
        // writeValue stores the summary as a Parcelable along with its class name, so readValue
        // needs FareSummary's class loader to rebuild it through its CREATOR.
        this.fareSummary = ((FareSummary) in.readValue((FareSummary.class.getClassLoader())));
        // readList fills an existing list
        this.fareBreakUp = new ArrayList<>();
        // A null list written by writeList reads back as an empty list, so after a round trip
        // getFareBreakUp does not return null.
        in.readList(this.fareBreakUp, (FareBreakUp.class.getClassLoader()));
    }

    public Fare() {
    }

    public String getComboCode() {
        return comboCode;
    }

    public String getComboFlightNumbers() {
        return comboFlightNumbers;
    }

    public ArrayList<FareBreakUp> getFareBreakUp() {
        return fareBreakUp;
    }

    public String getFareCategory() {
        return fareCategory;
    }

    public FareSummary getFareSummary() {
        return fareSummary;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fareCategory);
        dest.writeValue(comboCode);
        dest.writeValue(comboFlightNumbers);
        dest.writeValue(fareSummary);
        dest.writeList(fareBreakUp);
    }

    public int describeContents() {
        return 0;
    }

}
