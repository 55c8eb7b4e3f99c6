/*
 * Pairs a Fragment with the title of its tab, for example to feed a tabbed pager, but only the
 * title survives parcelling.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class FlightHomeModel implements Parcelable {
    public String tabTitle;
    public Fragment fragment;

    public FlightHomeModel(Fragment fragment, String tabTitle) {
        this.fragment = fragment;
        this.tabTitle = tabTitle;
    }

    /**
     * Only the title is restored, so on an object rebuilt from a Parcel the fragment field is null
     * and getFragment returns null.
     */
    public FlightHomeModel(Parcel in) {
        tabTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fragment is not written, because only the title travels through the Parcel.
        dest.writeString(tabTitle);
    }

    public static final Creator<FlightHomeModel> CREATOR = new Creator<FlightHomeModel>() {
        @Override
        public FlightHomeModel createFromParcel(Parcel in) {
            return new FlightHomeModel(in);
        }

        @Override
        public FlightHomeModel[] newArray(int size) {
            return new FlightHomeModel[size];
        }
    };
}
