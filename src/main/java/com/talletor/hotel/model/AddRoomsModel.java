/*
 * Holds an adult count, a child count and four fixed child-age slots, and carries them between
 * Android components as a Parcelable. All six fields are ints that default to 0, so an unused age
 * slot reads as 0. writeToParcel and the private Parcel constructor handle the same six ints in
 * the same order, and CREATOR depends on that. A field added to one side must go in at the same
 * position on the other.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddRoomsModel implements Parcelable {
    private int totalAdults;
    private int totalChildren;
    /**
     * The setters do not check that totalChildren lies in 0..4 or matches the number of filled age
     * slots.
     */
    private int childOneAge;
    private int childTwoAge;
    private int childThreeAge;
    private int childFourAge;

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

    public void setChildFourAge(int childFourAge) {
        this.childFourAge = childFourAge;
    }

    public void setChildOneAge(int childOneAge) {
        this.childOneAge = childOneAge;
    }

    public void setChildThreeAge(int childThreeAge) {
        this.childThreeAge = childThreeAge;
    }

    public void setChildTwoAge(int childTwoAge) {
        this.childTwoAge = childTwoAge;
    }

    public void setTotalAdults(int totalAdults) {
        this.totalAdults = totalAdults;
    }

    public void setTotalChildren(int totalChildren) {
        this.totalChildren = totalChildren;
    }

    public static final Parcelable.Creator<AddRoomsModel> CREATOR = new Parcelable.Creator<AddRoomsModel>() {
        @Override
        public AddRoomsModel createFromParcel(Parcel source) {
            return new AddRoomsModel(source);
        }

        @Override
        public AddRoomsModel[] newArray(int size) {
            return new AddRoomsModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalAdults);
        dest.writeInt(this.totalChildren);
        dest.writeInt(this.childOneAge);
        dest.writeInt(this.childTwoAge);
        dest.writeInt(this.childThreeAge);
        dest.writeInt(this.childFourAge);
    }

    /**
     * Reads the ints back in write order. A parcel written as 2, 1, 5, 0, 0, 0 restores 2 adults
     * and 1 child aged 5, with the other slots at 0.
     */
    private AddRoomsModel(Parcel source) {
        this.totalAdults = source.readInt();
        this.totalChildren = source.readInt();
        this.childOneAge = source.readInt();
        this.childTwoAge = source.readInt();
        this.childThreeAge = source.readInt();
        this.childFourAge = source.readInt();
    }
}
