/*
 * Adds nothing of its own and hands unparceling entirely to the Group parcel constructor.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;

public class SubCategories extends Group {

    public SubCategories(Parcel parcel) {
        super(parcel);
    }
}
