/*
 * Holds a two-dimensional grid of MovieSeatHolder objects behind a Parcelable type; callers set
 * and read the grid whole through its single accessor pair.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ArrayOfMovieArea implements Parcelable {

    /**
     * Null until setSeatArray is called, because neither constructor assigns it.
     */
    private MovieSeatHolder[][] seatArray;

    public ArrayOfMovieArea() {
    }

    public ArrayOfMovieArea(Parcel in) {
    }

    public static final Creator<ArrayOfMovieArea> CREATOR = new Creator<ArrayOfMovieArea>() {
        @Override
        public ArrayOfMovieArea createFromParcel(Parcel in) {
            return new ArrayOfMovieArea(in);
        }

        @Override
        public ArrayOfMovieArea[] newArray(int size) {
            return new ArrayOfMovieArea[size];
        }
    };

    public MovieSeatHolder[][] getSeatArray() {
        return seatArray;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to its cells show through
     * getSeatArray.
     */
    public void setSeatArray(MovieSeatHolder[][] seatArray) {
        this.seatArray = seatArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

    }
}
