/*
 * Describes one row of seats, its row number, row id and list of Seat objects. The fields carry
 * Expose marks for Gson, and the Parcel pair writes the two strings before the seat list.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Row implements Parcelable {

    @Expose
    private List<Seat> Seats = null;
    @Expose
        private String RowNo;
    @Expose
        private String RowId;

    /**
     * Seats comes back null when a null list was written and empty when an empty one was, since
     * createTypedArrayList keeps that difference.
     */
    public Row(Parcel in) {
        RowNo = in.readString();
        RowId = in.readString();
        Seats = in.createTypedArrayList(Seat.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RowNo);
        dest.writeString(RowId);
        dest.writeTypedList(Seats);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Row> CREATOR = new Creator<Row>() {
        @Override
        public Row createFromParcel(Parcel in) {
            return new Row(in);
        }

        @Override
        public Row[] newArray(int size) {
            return new Row[size];
        }
    };

    public String getRowId() {
        return RowId;
    }

    public List<Seat> getSeats() {
        return Seats;
    }

}
