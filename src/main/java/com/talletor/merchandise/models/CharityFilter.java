/*
 * Holds one selectable category for a filter list: a name, an id and a selected flag that starts
 * false and changes through setSelected. In a parcel the flag travels as a single byte, 1 for true
 * and 0 for false, after the two strings.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CharityFilter implements Parcelable {
    /**
     * These fields are public and also have getters and setters, so both routes change the same
     * state.
     */
    public String categoryName, categoryId;
    public boolean isSelected;

    public CharityFilter(String categoryName, String categoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    public CharityFilter(Parcel in) {
        categoryName = in.readString();
        categoryId = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back as true and a 0 as false.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeString(categoryId);
        dest.writeByte((byte) (isSelected?1:0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CharityFilter> CREATOR = new Creator<CharityFilter>() {
        @Override
        public CharityFilter createFromParcel(Parcel in) {
            return new CharityFilter(in);
        }

        @Override
        public CharityFilter[] newArray(int size) {
            return new CharityFilter[size];
        }
    };

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
