/*
 * Holds a region's id, code and display name, parcelled as three strings in a fixed order. Getters
 * expose the id and display name, while the code is only carried through the parcel.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MovieRegionListModel implements Parcelable {
    private String RegionId;
    private String RegionCode;
    private String DisplayName;

    /**
     * Reads in the order RegionId, RegionCode, DisplayName, the same order writeToParcel uses.
     */
    public MovieRegionListModel(Parcel in) {
        RegionId = in.readString();
        RegionCode = in.readString();
        DisplayName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RegionId);
        dest.writeString(RegionCode);
        dest.writeString(DisplayName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MovieRegionListModel> CREATOR = new Creator<MovieRegionListModel>() {
        @Override
        public MovieRegionListModel createFromParcel(Parcel in) {
            return new MovieRegionListModel(in);
        }

        @Override
        public MovieRegionListModel[] newArray(int size) {
            return new MovieRegionListModel[size];
        }
    };

    public String getDisplayName() {
        return DisplayName;
    }

    public String getRegionId() {
        return RegionId;
    }
}
