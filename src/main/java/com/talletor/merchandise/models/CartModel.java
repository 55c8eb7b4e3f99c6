/*
 * Holds a member's cart as a unique id plus a list of CartProduct entries, and parcels both: the
 * id as a string, then the list as a typed list that the constructor rebuilds through
 * CartProduct.CREATOR.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CartModel implements Parcelable {

    public String MemberUniqueId;
    public List<CartProduct> CartProducts;

    public CartModel(Parcel in) {
        MemberUniqueId = in.readString();
        CartProducts = in.createTypedArrayList(CartProduct.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MemberUniqueId);
        // A null list is written as a null marker, and createTypedArrayList returns null for it,
        // so getCartProducts can return null after a round trip.
        dest.writeTypedList(CartProducts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CartModel> CREATOR = new Creator<CartModel>() {
        @Override
        public CartModel createFromParcel(Parcel in) {
            return new CartModel(in);
        }

        @Override
        public CartModel[] newArray(int size) {
            return new CartModel[size];
        }
    };

    public List<CartProduct> getCartProducts() {
        return CartProducts;
    }
}
