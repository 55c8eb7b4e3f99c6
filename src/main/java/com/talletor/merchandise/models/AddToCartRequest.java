/*
 * Carries a product id and a quantity as a request body, both set through the two setters, and the
 * @Expose marks let a Gson instance that honours them serialize only these two fields. The
 * Parcelable part writes Quantity and then ProductId, and the Parcel constructor reads them back
 * in that same order.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class AddToCartRequest extends Request implements Parcelable {

    public AddToCartRequest() {
    }

    @Expose
    public int Quantity;
    @Expose
    public String ProductId;

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The int goes first and the string second, the exact order the Parcel constructor reads
        // them back in.
        parcel.writeInt(Quantity);
        parcel.writeString(ProductId);
    }

    public static final Creator<AddToCartRequest> CREATOR = new Creator<AddToCartRequest>() {
        @Override
        public AddToCartRequest createFromParcel(Parcel in) {
            return new AddToCartRequest(in);
        }

        @Override
        public AddToCartRequest[] newArray(int size) {
            return new AddToCartRequest[size];
        }
    };

    public AddToCartRequest(Parcel in) {
        Quantity = in.readInt();
        ProductId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
