/*
 * Holds an image's URL and type as two strings and moves them through a Parcel, Url first and then
 * Type. The product and detail models use its CREATOR to rebuild their image lists.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImageModel implements Parcelable {

    public String Url;
    public String Type;

    /**
     * Reads Url before Type, mirroring writeToParcel; a null string comes back as null.
     */
    public ProductImageModel(Parcel in) {
        Url = in.readString();
        Type = in.readString();
    }

    public static final Creator<ProductImageModel> CREATOR = new Creator<ProductImageModel>() {
        @Override
        public ProductImageModel createFromParcel(Parcel in) {
            return new ProductImageModel(in);
        }

        @Override
        public ProductImageModel[] newArray(int size) {
            return new ProductImageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing the order here would make the constructor swap the URL and the type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Url);
        dest.writeString(Type);
    }

    public String getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }
}
