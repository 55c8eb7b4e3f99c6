/*
 * Adds nothing to Group; its Parcel constructor just hands the parcel to Group's.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;

public class SubCategories extends Group {

    public SubCategories(Parcel in) {
        super(in);
    }

}
