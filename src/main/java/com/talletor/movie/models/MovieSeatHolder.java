/*
 * Ties one seat's status text and selection flag to the CheckBox that shows it, plus an area
 * index. Only the status, area index and selection cross a Parcel.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.CheckBox;

public class MovieSeatHolder implements Parcelable {

    private String seatStatus;
    /**
     * Never written to the parcel, so a holder rebuilt through MovieSeatHolder(Parcel) has a null
     * seat until setSeat is called.
     */
    private CheckBox seat;
    private int areaIndex;
    private boolean isSelected;

    public MovieSeatHolder() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(seatStatus);
        dest.writeInt(areaIndex);
        // Selection takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public MovieSeatHolder(Parcel in) {
        seatStatus = in.readString();
        areaIndex = in.readInt();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<MovieSeatHolder> CREATOR = new Creator<MovieSeatHolder>() {
        @Override
        public MovieSeatHolder createFromParcel(Parcel in) {
            return new MovieSeatHolder(in);
        }

        @Override
        public MovieSeatHolder[] newArray(int size) {
            return new MovieSeatHolder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public CheckBox getSeat() {
        return seat;
    }

    public String getSeatStatus() {
        return seatStatus;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSeat(CheckBox seat) {
        this.seat = seat;
    }

    public void setSeatStatus(String seatStatus) {
        this.seatStatus = seatStatus;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
