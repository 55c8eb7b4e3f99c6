/*
 * Holds one route's name, filter info and list of solutions, read by Gson and passed as a
 * Parcelable. Unlike the typed-list classes nearby, it uses writeValue and writeList, which tag
 * each item with its type, so readValue and readList can rebuild them without a CREATOR argument.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Route implements Parcelable
{

    @SerializedName("Solutions")
    @Expose
    private ArrayList<Solution> solutions = null;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("FilterInfo")
    @Expose
    private FilterInfo filterInfo;

    public Route(Parcel in) {
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.filterInfo = ((FilterInfo) in.readValue((FilterInfo.class.getClassLoader())));
        // readList fills an existing list, so it needs one to add to
        this.solutions = new ArrayList<>();
        in.readList(this.solutions, (Solution.class.getClassLoader()));
    }

    public ArrayList<Solution> getSolutions() {
        return solutions;
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        public Route[] newArray(int size) {
            return (new Route[size]);
        }

    }
            ;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(filterInfo);
        // A null solutions list is written as a length of -1, which readList treats as no items,
        // so the receiving copy gets an empty list instead of null.
        dest.writeList(solutions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
