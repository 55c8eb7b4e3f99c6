/*
 * Describes one product in a listing, with an id, SKU, name, price type, numeric minimum and
 * maximum price, and a list of images. It can be filled by Gson, with the Images key mapped to
 * imageList, and carried in a Parcel. EgvCategoryModel uses its CREATOR to rebuild whole product
 * lists.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EgvProductModel implements Parcelable {

    public String Id;
    public String Sku;
    public String Name;
    public String PriceType;
    /**
     * Unlike EgvDetailModel, the price bounds here are doubles, so they are written with
     * writeDouble and default to 0.0 when absent.
     */
    public double MinPrice;
    public double MaxPrice;

    public String getId() {
        return Id;
    }


    @SerializedName("Images")
    public ArrayList<ProductImageModel> imageList;


    /**
     * Reads four strings, two doubles and the image list in the order writeToParcel writes them;
     * the image list can be null if it was null when written.
     */
    public EgvProductModel(Parcel in) {
        Id = in.readString();
        Sku = in.readString();
        Name = in.readString();
        PriceType = in.readString();
        MinPrice = in.readDouble();
        MaxPrice = in.readDouble();
        imageList = in.createTypedArrayList(ProductImageModel.CREATOR);
    }

    public static final Creator<EgvProductModel> CREATOR = new Creator<EgvProductModel>() {
        @Override
        public EgvProductModel createFromParcel(Parcel in) {
            return new EgvProductModel(in);
        }

        @Override
        public EgvProductModel[] newArray(int size) {
            return new EgvProductModel[size];
        }
    };


    public ArrayList<ProductImageModel> getImageList() {
        return imageList;
    }

    public String getName() {
        return Name;
    }

    /**
     * Each image in imageList prints with Object's default toString, since ProductImageModel does
     * not override it.
     */
    @Override
    public String toString() {
        return "EgvProductModel{" +
                "Id='" + Id + '\'' +
                ", Sku='" + Sku + '\'' +
                ", Name='" + Name + '\'' +
                ", PriceType='" + PriceType + '\'' +
                ", MinPrice=" + MinPrice +
                ", MaxPrice=" + MaxPrice +
                ", imageList=" + imageList +

                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two doubles sit between the strings and the list, so the constructor must read them at
     * the same point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Sku);
        dest.writeString(Name);
        dest.writeString(PriceType);
        dest.writeDouble(MinPrice);
        dest.writeDouble(MaxPrice);
        dest.writeTypedList(imageList);
    }
}
