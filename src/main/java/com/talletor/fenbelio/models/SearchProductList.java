/*
 * Holds a list of SalesProductModel.Products behind getProducts and setProducts and passes it
 * through an Android parcel as a typed list, in the same layout ProductsByCategory uses.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchProductList implements Parcelable {

    private List<SalesProductModel.Products> data;

    public SearchProductList(Parcel in) {
        // Products.CREATOR rebuilds each element from the fields Products.writeToParcel writes; a
        // null list written reads back as null.
        data = in.createTypedArrayList(SalesProductModel.Products.CREATOR);
    }

    public static final Creator<SearchProductList> CREATOR = new Creator<SearchProductList>() {
        @Override
        public SearchProductList createFromParcel(Parcel in) {
            return new SearchProductList(in);
        }

        @Override
        public SearchProductList[] newArray(int size) {
            return new SearchProductList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<SalesProductModel.Products> getProducts() {
        return data;
    }

    public void setProducts(List<SalesProductModel.Products> products) {
        this.data = products;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(data);
    }
}
