/*
 * Pairs one Cinema with the EventShow sessions it runs, and passes both through a Parcel: first
 * the cinema as a nested Parcelable, then the sessions as a typed list.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MovieShowListModel implements Parcelable {
    private Cinema Cinema;
    private ArrayList<EventShow> EventShow;

    public MovieShowListModel(Parcel in) {
        // readParcelable needs Cinema's class loader to resolve the class name that
        // writeParcelable stores ahead of the cinema's own fields.
        Cinema = in.readParcelable(Cinema.class.getClassLoader());
        // the field named EventShow hides the type, so the creator is reached by its full name
        EventShow = in.createTypedArrayList(com.talletor.movie.models.EventShow.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Cinema first, then the session list, the order the Parcel constructor reads them.
        dest.writeParcelable(Cinema, flags);
        dest.writeTypedList(EventShow);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MovieShowListModel> CREATOR = new Creator<MovieShowListModel>() {
        @Override
        public MovieShowListModel createFromParcel(Parcel in) {
            return new MovieShowListModel(in);
        }

        @Override
        public MovieShowListModel[] newArray(int size) {
            return new MovieShowListModel[size];
        }
    };

    public Cinema getCinema() {
        return Cinema;
    }

    public ArrayList<EventShow> getEventShow() {
        return EventShow;
    }
}
