/*
 * Groups PageData entries, each with a display order, an id and a name, behind a getter on the
 * outer class. PageData is a non-static inner class, so every PageData instance is tied to an
 * enclosing EliteCategories instance.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteCategories implements Parcelable {

    /**
     * Public, and returned as-is by getPageData, so callers share and can change this same list.
     * It stays null until something assigns it.
     */
    public ArrayList<PageData> PageData;

    public static final Creator<com.talletor.offers.models.EliteCategories> CREATOR =
            new Creator<com.talletor.offers.models.EliteCategories>() {
                @Override
                public com.talletor.offers.models.EliteCategories createFromParcel(final Parcel in) {
                    return new com.talletor.offers.models.EliteCategories();
                }

                @Override
                public com.talletor.offers.models.EliteCategories[] newArray(final int size) {
                    return new com.talletor.offers.models.EliteCategories[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

    }

    public ArrayList<PageData> getPageData() {
        return PageData;
    }

    /**
     * A plain holder with public fields and matching getters. It does not implement Parcelable
     * itself.
     */
    public class PageData {
        public int DisplayOrder;
        public String Id;
        public String Name;

        /**
         * DisplayOrder is a primitive int, so an entry that was never set reports 0 rather than
         * null.
         */
        public int getDisplayOrder() {
            return DisplayOrder;
        }

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }
    }
}
