/*
 * Describes one deck of a seat chart: an id, row and column bounds, and available seats. It is
 * parcelled as a string followed by three doubles, in the same order on both sides.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeckInfoModel implements Parcelable {

    public String Id;
    public double MaxRows;
    public double MaxCols;
    public double AvailSeats;

    public double getAvailSeats() {
        return AvailSeats;
    }

    public String getId() {
        return Id;
    }

    public double getMaxCols() {
        return MaxCols;
    }

    public double getMaxRows() {
        return MaxRows;
    }

    /**
     * Rebuilds a deck from a string followed by three doubles. MaxRows and MaxCols are doubles, so
     * sizing a grid from them needs a cast to int.
     */
    public DeckInfoModel(Parcel in) {
        Id = in.readString();
        MaxRows = in.readDouble();
        MaxCols = in.readDouble();
        AvailSeats = in.readDouble();
    }

    public static final Creator<DeckInfoModel> CREATOR = new Creator<DeckInfoModel>() {
        @Override
        public DeckInfoModel createFromParcel(Parcel in) {
            return new DeckInfoModel(in);
        }

        @Override
        public DeckInfoModel[] newArray(int size) {
            return new DeckInfoModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeDouble(MaxRows);
        dest.writeDouble(MaxCols);
        dest.writeDouble(AvailSeats);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
