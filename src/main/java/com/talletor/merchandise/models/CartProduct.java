/*
 * Represents one cart line: an entry id, the product it refers to, a quantity, a status and a
 * modified-on string. It parcels these in a fixed order, nests the product as a Parcelable, and
 * serves as the creator CartModel uses to rebuild its list; setQuantity is the only mutator.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CartProduct implements Parcelable {

    public String Id;
    public SalesProductModel.Products Product;
    public int Quantity;
    public String Status;
    public String ModifiedOn;

    public CartProduct(Parcel in) {
        Id = in.readString();
        // The class loader tells readParcelable where to look up the nested product type and its
        // CREATOR.
        Product = in.readParcelable(SalesProductModel.Products.class.getClassLoader());
        Quantity = in.readInt();
        Status = in.readString();
        ModifiedOn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        // writeParcelable puts the product's class name ahead of its own fields, which
        // readParcelable needs in order to choose the creator.
        dest.writeParcelable(Product, flags);
        dest.writeInt(Quantity);
        dest.writeString(Status);
        dest.writeString(ModifiedOn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CartProduct> CREATOR = new Creator<CartProduct>() {
        @Override
        public CartProduct createFromParcel(Parcel in) {
            return new CartProduct(in);
        }

        @Override
        public CartProduct[] newArray(int size) {
            return new CartProduct[size];
        }
    };

    public String getModifiedOn() { return ModifiedOn; }

    public int getQuantity() {
        return Quantity;
    }

    public String getId() {
        return Id;
    }

    public String getStatus() {
        return Status;
    }

    public SalesProductModel.Products getProduct() {
        return Product;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }
}
