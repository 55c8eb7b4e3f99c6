/*
 * Wraps a page of offers with a total count, two index values and a display order, and parcels
 * them with the offer list first. Only the list and the total have getters. DisplayOrder and
 * PageData are public fields.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageDataModel implements Parcelable {
    private int TotalRecords;
    private int PreviousIndex;
    private int NextIndex;
    public int DisplayOrder;
    public ArrayList<HomeOffersModel> PageData = new ArrayList<>();

    /**
     * Reads the list before the four ints to match writeToParcel. A list written as null comes
     * back null, even though the field starts as an empty list.
     */
    public HomePageDataModel(Parcel in) {
        PageData = in.createTypedArrayList(HomeOffersModel.CREATOR);
        TotalRecords = in.readInt();
        PreviousIndex = in.readInt();
        NextIndex = in.readInt();
        DisplayOrder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(PageData);
        dest.writeInt(TotalRecords);
        dest.writeInt(PreviousIndex);
        dest.writeInt(NextIndex);
        dest.writeInt(DisplayOrder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomePageDataModel> CREATOR = new Creator<HomePageDataModel>() {
        @Override
        public HomePageDataModel createFromParcel(Parcel in) {
            return new HomePageDataModel(in);
        }

        @Override
        public HomePageDataModel[] newArray(int size) {
            return new HomePageDataModel[size];
        }
    };

    public ArrayList<HomeOffersModel> getLstOffers() {
        return PageData;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }
}
