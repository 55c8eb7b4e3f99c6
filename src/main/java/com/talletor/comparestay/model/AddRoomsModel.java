/*
 * Holds one room's guest counts for adults and children, plus four fixed age slots for children,
 * and carries them between Android components as a Parcelable. writeToParcel and the private
 * parcel constructor use the same six-int order: totalAdults, totalChildren, then the four ages
 * from one to four. CREATOR is the entry point that rebuilds an instance. Nothing ties the ages to
 * totalChildren: an instance from the no-arg constructor starts with every value at 0, and setting
 * totalChildren to 2 leaves childThreeAge and childFourAge at whatever they held.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddRoomsModel implements Parcelable{

    private int totalAdults;
    private int totalChildren;
    private int childOneAge;
    private int childTwoAge;
    private int childThreeAge;
    private int childFourAge;

    public static final Creator<AddRoomsModel> CREATOR = new Creator<AddRoomsModel>() {
        @Override
        public AddRoomsModel createFromParcel(Parcel in) {
            return new AddRoomsModel(in);
        }

        @Override
        public AddRoomsModel[] newArray(int size) {
            return new AddRoomsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(totalAdults);
        parcel.writeInt(totalChildren);
        parcel.writeInt(childOneAge);
        parcel.writeInt(childTwoAge);
        parcel.writeInt(childThreeAge);
        parcel.writeInt(childFourAge);
    }

    private AddRoomsModel(Parcel parcel){
        totalAdults = parcel.readInt();
        totalChildren = parcel.readInt();
        childOneAge = parcel.readInt();
        childTwoAge = parcel.readInt();
        childThreeAge = parcel.readInt();
        childFourAge = parcel.readInt();
    }

    public AddRoomsModel() {
    }

    public int getChildFourAge() {
        return childFourAge;
    }

    public int getChildOneAge() {
        return childOneAge;
    }

    public int getChildThreeAge() {
        return childThreeAge;
    }

    public int getChildTwoAge() {
        return childTwoAge;
    }

    public int getTotalAdults() {
        return totalAdults;
    }

    public int getTotalChildren() {
        return totalChildren;
    }

    public void setChildFourAge( int childFourAge ) {
        this.childFourAge = childFourAge;
    }

    public void setChildOneAge( int childOneAge ) {
        this.childOneAge = childOneAge;
    }

    public void setChildThreeAge( int childThreeAge ) {
        this.childThreeAge = childThreeAge;
    }

    public void setChildTwoAge( int childTwoAge ) {
        this.childTwoAge = childTwoAge;
    }

    public void setTotalAdults( int totalAdults ) {
        this.totalAdults = totalAdults;
    }

    public void setTotalChildren( int totalChildren ) {
        this.totalChildren = totalChildren;
    }
}
