/*
 * Holds seat totals and the per-deck layout list for a bus seat chart, read from JSON by Gson and
 * carried between Android components as a Parcelable. The parcel constructor reads exactly what
 * writeToParcel writes, in the same order: five doubles, then the deck list.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChartInfoModel implements Parcelable{

    public double TotalSleeper;
    public double TotalSemiSleeper;
    public double TotalSeater;
    public double TotalSeats;
    public double TotalDecks;
    @SerializedName("DeckInfo")
    public ArrayList<DeckInfoModel> DeckInfo;

    public ArrayList<DeckInfoModel> getDeckInfo() {
        return DeckInfo;
    }

    public double getTotalDecks() {
        return TotalDecks;
    }

    /**
     * Reads fields in the order writeToParcel wrote them. All five totals are plain doubles, so
     * swapping two reads would silently shift the values instead of failing.
     */
    public ChartInfoModel(Parcel in) {
        TotalSleeper = in.readDouble();
        TotalSemiSleeper = in.readDouble();
        TotalSeater = in.readDouble();
        TotalSeats = in.readDouble();
        TotalDecks = in.readDouble();
        DeckInfo = in.createTypedArrayList(DeckInfoModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(TotalSleeper);
        dest.writeDouble(TotalSemiSleeper);
        dest.writeDouble(TotalSeater);
        dest.writeDouble(TotalSeats);
        dest.writeDouble(TotalDecks);
        dest.writeTypedList(DeckInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChartInfoModel> CREATOR = new Creator<ChartInfoModel>() {
        @Override
        public ChartInfoModel createFromParcel(Parcel in) {
            return new ChartInfoModel(in);
        }

        @Override
        public ChartInfoModel[] newArray(int size) {
            return new ChartInfoModel[size];
        }
    };
}
