package com.talletor.fenbelio.models;

import android.os.Parcel;

/**
 * A category entry of Group's Category list; same shape as Group.
 */
public class Category extends Group {

    public Category(Parcel parcel) {
        super(parcel);
    }
}
