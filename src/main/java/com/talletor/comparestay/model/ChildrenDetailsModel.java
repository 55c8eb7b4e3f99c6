/*
 * Holds one room's child count and the list of the children's ages, with both fields marked with
 * Gson's @Expose and the class made Parcelable. Values are set through the two setters on an
 * instance from the public no-arg constructor. There are no getters, so this class exposes the
 * values only through serialization and the parcel.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ChildrenDetailsModel implements Parcelable {

    @Expose
    private int ChildrenPerRoom;
    @Expose
    private ArrayList<Integer> ChildrenAgePerRoom;

    private ChildrenDetailsModel(Parcel parcel){
        ChildrenPerRoom = parcel.readInt();
        // readArrayList uses Integer's class loader to rebuild the boxed ages written by
        // writeList; a null list written there reads back as null.
        ChildrenAgePerRoom = parcel.readArrayList(Integer.class.getClassLoader());
    }

    public ChildrenDetailsModel() {}

    public static final Creator<ChildrenDetailsModel> CREATOR = new Creator<ChildrenDetailsModel>() {
        @Override
        public ChildrenDetailsModel createFromParcel(Parcel in) {
            return new ChildrenDetailsModel(in);
        }

        @Override
        public ChildrenDetailsModel[] newArray(int size) {
            return new ChildrenDetailsModel[size];
        }
    };
    public void setChildrenAgePerRoom( ArrayList<Integer> childrenAgePerRoom ) {
        ChildrenAgePerRoom = childrenAgePerRoom;
    }

    public void setChildrenPerRoom( int childrenPerRoom ) {
        ChildrenPerRoom = childrenPerRoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel layout is one int, ChildrenPerRoom, then the ChildrenAgePerRoom list, and the
        // parcel constructor reads both back in that order.
        parcel.writeInt(ChildrenPerRoom);
        parcel.writeList(ChildrenAgePerRoom);
    }
}
