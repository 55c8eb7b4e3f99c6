/*
 * Child data made of a count and a list of ages, marked with Gson @Expose and made Parcelable for
 * passing between components. Values go in only through the setters, since the class has no
 * getters.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ChildrenDetailsModel implements Parcelable {
    /**
     * Nothing here checks that ChildrenPerRoom equals the size of ChildrenAgePerRoom.
     */
    @Expose
    private int ChildrenPerRoom;

    @Expose
    private ArrayList<Integer> ChildrenAgePerRoom;


    public ChildrenDetailsModel(){
    }

    public void setChildrenAgePerRoom(ArrayList<Integer> childrenAgePerRoom) {
        ChildrenAgePerRoom = childrenAgePerRoom;
    }

    public void setChildrenPerRoom(int childrenPerRoom) {
        ChildrenPerRoom = childrenPerRoom;
    }

    public static final Parcelable.Creator<ChildrenDetailsModel> CREATOR = new Parcelable.Creator<ChildrenDetailsModel>() {
        @Override
        public ChildrenDetailsModel createFromParcel(Parcel source) {
            return new ChildrenDetailsModel(source);
        }

        @Override
        public ChildrenDetailsModel[] newArray(int size) {
            return new ChildrenDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ChildrenPerRoom);
        // writeList tags each element with its type, and readArrayList rebuilds them with
        // Integer's class loader. Ages such as [4, 9] come back as Integer values in a new
        // ArrayList.
        dest.writeList(this.ChildrenAgePerRoom);
    }

    private ChildrenDetailsModel(Parcel source) {
        this.ChildrenPerRoom = source.readInt();
        this.ChildrenAgePerRoom = source.readArrayList(Integer.class.getClassLoader());
    }

}
