/*
 * Holds one category name and parcels it as a single string. writeToParcel sits at the end of the
 * class but pairs with the Parcel constructor.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferCategories implements Parcelable {
    public String Name;

    /**
     * Reads the one string written by writeToParcel, and a null name stays null.
     */
    public OfferCategories(Parcel in) {
        Name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfferCategories> CREATOR = new Creator<OfferCategories>() {
        @Override
        public OfferCategories createFromParcel(Parcel in) {
            return new OfferCategories(in);
        }

        @Override
        public OfferCategories[] newArray(int size) {
            return new OfferCategories[size];
        }
    };

    public String getName() {
        return Name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
    }
}
