/*
 * Groups the plans of one category under the category's name. Parcelling writes the name and then
 * the list, which is read back through Plans.CREATOR, so the nested plans survive the trip.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RechargePlans implements Parcelable {
    private String CategoryName;
    private ArrayList<Plans> Plans;

    public RechargePlans(Parcel in) {
        CategoryName = in.readString();
        // The field name hides the class name here, so the type is qualified.
        Plans = in.createTypedArrayList(com.talletor.recharge.model.Plans.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CategoryName);
        // A null list is written as a null marker, and createTypedArrayList then returns null, so
        // a missing list stays null rather than becoming empty.
        dest.writeTypedList(Plans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RechargePlans> CREATOR = new Creator<RechargePlans>() {
        @Override
        public RechargePlans createFromParcel(Parcel in) {
            return new RechargePlans(in);
        }

        @Override
        public RechargePlans[] newArray(int size) {
            return new RechargePlans[size];
        }
    };

    public String getCategoryName() {
        return CategoryName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this object.
     */
    public ArrayList<Plans> getPlans() {
        return Plans;
    }
}
