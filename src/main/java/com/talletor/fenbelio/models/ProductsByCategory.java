/*
 * Holds a list of SalesProductModel.Products and passes it through an Android parcel as a typed
 * list.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductsByCategory implements Parcelable {

    private List<SalesProductModel.Products> data;

    public ProductsByCategory(Parcel in) {
        // Products.CREATOR rebuilds each element, so each carries just the fields
        // Products.writeToParcel writes; a null list written reads back as null.
        data = in.createTypedArrayList(SalesProductModel.Products.CREATOR);
    }

    public static final Creator<ProductsByCategory> CREATOR = new Creator<ProductsByCategory>() {
        @Override
        public ProductsByCategory createFromParcel(Parcel in) {
            return new ProductsByCategory(in);
        }

        @Override
        public ProductsByCategory[] newArray(int size) {
            return new ProductsByCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SalesProductModel.Products> getData() {
        return data;
    }

    public void setData(List<SalesProductModel.Products> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }
}
