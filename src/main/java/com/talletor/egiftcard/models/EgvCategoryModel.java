/*
 * Wraps a list of EgvProductModel items so the whole list can travel in one Parcel, using
 * EgvProductModel.CREATOR to rebuild each element.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EgvCategoryModel implements Parcelable {

    public List<EgvProductModel> getProducts() {
        return Products;
    }

    /**
     * The list is public, and getProducts returns this same reference rather than a copy.
     */
    public List<EgvProductModel> Products;

    public EgvCategoryModel(Parcel in) {
        // createTypedArrayList returns null when writeTypedList was given a null list, so Products
        // can be null after unparcelling.
        Products = in.createTypedArrayList(EgvProductModel.CREATOR);
    }

    public static final Creator<EgvCategoryModel> CREATOR = new Creator<EgvCategoryModel>() {
        @Override
        public EgvCategoryModel createFromParcel(Parcel in) {
            return new EgvCategoryModel(in);
        }

        @Override
        public EgvCategoryModel[] newArray(int size) {
            return new EgvCategoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(Products);
    }
}
