/*
 * Request object naming the single product to add to a wish list. ProductId is exposed to Gson for
 * the outgoing call and is the only value flattened to and restored from a Parcel.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class AddWishListRequestModel extends Request implements Parcelable
{
    @Expose
    private String ProductId;

    /**
     * Used when building a request in code; ProductId stays null until setProductId is called.
     */
    public AddWishListRequestModel()
    {
    }

    public AddWishListRequestModel(Parcel in) {
        ProductId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only ProductId; a null id survives the round trip as null.
        dest.writeString(ProductId);
    }

    public static final Creator<AddWishListRequestModel> CREATOR = new Creator<AddWishListRequestModel>() {
        @Override
        public AddWishListRequestModel createFromParcel(Parcel in) {
            return new AddWishListRequestModel(in);
        }

        @Override
        public AddWishListRequestModel[] newArray(int size) {
            return new AddWishListRequestModel[size];
        }
    };

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }
}
