/*
 * Carries a cart entry id and a new quantity as a request body, and the @Expose marks let a Gson
 * that honours them serialize only these two fields. Its parcel order is Id then Quantity, the
 * reverse of AddToCartRequest, and the Parcel constructor reads them in that same order.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CartUpdateRequest extends Request implements Parcelable {

    public CartUpdateRequest() {
    }

    @Expose
    public String Id;

    @Expose
    public int Quantity;


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Id);
        parcel.writeInt(Quantity);
    }

    public static final Creator<CartUpdateRequest> CREATOR = new Creator<CartUpdateRequest>() {
        @Override
        public CartUpdateRequest createFromParcel(Parcel in) {
            return new CartUpdateRequest(in);
        }

        @Override
        public CartUpdateRequest[] newArray(int size) {
            return new CartUpdateRequest[size];
        }
    };

    public CartUpdateRequest(Parcel in) {
        Id = in.readString();
        Quantity = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * There is no range check, so a zero or negative quantity is stored as given.
     */
    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setId(String id) {
        Id = id;
    }

}
