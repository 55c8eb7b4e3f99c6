/*
 * Describes one dated entry: day text, date text, a selected flag, a theatre name and a list of
 * TimeModel entries. It is filled through setters after the no-argument constructor, or rebuilt
 * from a Parcel. The selected flag has only a setter here; the other fields have both getters and
 * setters.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MovieShowModel implements Parcelable {
    private String day;
    private String date;
    private boolean isSelected;
    /**
     * Parcelled with writeList and read back with readArrayList using TimeModel's class loader, so
     * each element must be a type writeList can handle, such as a Parcelable.
     */
    private ArrayList<TimeModel> time;
    private String theatreName;

    /**
     * Reads day, date, the selection byte, theatreName, then the time list, in that order. Any byte
     * other than 0 counts as selected.
     */
    public MovieShowModel(Parcel in) {
        day = in.readString();
        date = in.readString();
        isSelected = in.readByte() != 0;
        theatreName = in.readString();
        time = in.readArrayList(TimeModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes day, date, selection byte, theatreName, then time, the exact sequence the Parcel
        // constructor reads.
        dest.writeString(day);
        dest.writeString(date);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(theatreName);
        dest.writeList(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MovieShowModel> CREATOR = new Creator<MovieShowModel>() {
        @Override
        public MovieShowModel createFromParcel(Parcel in) {
            return new MovieShowModel(in);
        }

        @Override
        public MovieShowModel[] newArray(int size) {
            return new MovieShowModel[size];
        }
    };

    public MovieShowModel() {

    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public ArrayList<TimeModel> getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show through getTime.
     */
    public void setTime(ArrayList<TimeModel> time) {
        this.time = time;
    }
}
