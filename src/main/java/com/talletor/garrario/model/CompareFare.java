/*
 * Describes one fare: a category, a combo code, combo flight numbers, a nested CompareFareSummary
 * and a list of CompareFareBreakUp entries. Gson maps the JSON keys named in @SerializedName onto
 * the private fields. For Parcel transport the three strings go first, then the summary, then the
 * list. The summary travels through writeParcelable, which records its class name, and the list
 * travels as a typed list.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareFare implements Parcelable {

    @Expose
    @SerializedName("FareCategory")
    private String fareCategory;
    @Expose
    @SerializedName("ComboCode")
    private String comboCode;
    @Expose
    @SerializedName("ComboFlightNumbers")
    private String comboFlightNumbers;
    @Expose
    @SerializedName("FareSummary")
    private CompareFareSummary fareSummary;
    /**
     * Stays null when the JSON has no FareBreakUp key; a null list also comes back null after a
     * parcel round trip.
     */
    @Expose
    @SerializedName("FareBreakUp")
    private ArrayList<CompareFareBreakUp> fareBreakUp = null;

    /**
     * Reads in writeToParcel's order: three strings, then the summary, then the list.
     */
    public CompareFare (Parcel in) {
        fareCategory = in.readString();
        comboCode = in.readString();
        comboFlightNumbers = in.readString();
        // readParcelable uses this class loader to resolve the class name stored by
        // writeParcelable. A null summary comes back as null.
        fareSummary = in.readParcelable(CompareFareSummary.class.getClassLoader());
        // Builds each element through CompareFareBreakUp.CREATOR, so that class must stay a
        // typed-list-compatible Parcelable.
        fareBreakUp = in.createTypedArrayList(CompareFareBreakUp.CREATOR);
    }

    public static final Creator<CompareFare> CREATOR = new Creator<CompareFare>() {
        @Override
        public CompareFare createFromParcel(Parcel in) {
            return new CompareFare(in);
        }

        @Override
        public CompareFare[] newArray(int size) {
            return new CompareFare[size];
        }
    };

    public String getFareCategory() {
        return fareCategory;
    }

    public void setFareCategory(String fareCategory) {
        this.fareCategory = fareCategory;
    }

    public String getComboCode() {
        return comboCode;
    }

    public void setComboCode(String comboCode) {
        this.comboCode = comboCode;
    }

    public String getComboFlightNumbers() {
        return comboFlightNumbers;
    }

    public void setComboFlightNumbers(String comboFlightNumbers) {
        this.comboFlightNumbers = comboFlightNumbers;
    }

    public CompareFareSummary getFareSummary() {
        return fareSummary;
    }

    public void setFareSummary(CompareFareSummary fareSummary) {
        this.fareSummary = fareSummary;
    }

    public ArrayList<CompareFareBreakUp> getFareBreakUp() {
        return fareBreakUp;
    }

    public void setFareBreakUp(ArrayList<CompareFareBreakUp> fareBreakUp) {
        this.fareBreakUp = fareBreakUp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fareCategory);
        dest.writeString(comboCode);
        dest.writeString(comboFlightNumbers);
        // writeParcelable stores the summary's class name and then calls its writeToParcel,
        // passing on the same flags.
        dest.writeParcelable(fareSummary, flags);
        dest.writeTypedList(fareBreakUp);
    }
}
