/*
 * Describes one product's name, model, brand, id, image list and three availability flags, and
 * carries them through an Android parcel. The no-argument constructor leaves every field at its
 * default. The parcel constructor reads fields in the order writeToParcel writes them. Only
 * getters are offered.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductDetail implements Parcelable {

    private String product_name;
    private String product_model;
    private String product_brand;
    private String product_id;
    private boolean is_available;
    private ArrayList<String> product_images;
    private boolean is_comparable;
    private boolean spec_available;

    public ProductDetail(Parcel in) {
        product_name = in.readString();
        product_model = in.readString();
        product_brand = in.readString();
        product_id = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        is_available = in.readByte() != 0;
        // createStringArrayList mirrors writeStringList, so a null list written comes back null
        // and an empty one comes back empty.
        product_images = in.createStringArrayList();
        is_comparable = in.readByte() != 0;
        spec_available = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_name);
        dest.writeString(product_model);
        dest.writeString(product_brand);
        dest.writeString(product_id);
        dest.writeByte((byte) (is_available ? 1 : 0));
        dest.writeStringList(product_images);
        dest.writeByte((byte) (is_comparable ? 1 : 0));
        dest.writeByte((byte) (spec_available ? 1 : 0));
    }

    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel in) {
            return new ProductDetail(in);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    /**
     * Leaves the strings and the image list null and all three flags false.
     */
    public ProductDetail(){}

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProduct_brand() {
        return product_brand;
    }

    public String getProduct_id() {
        return product_id;
    }

    public boolean isIs_comparable() {
        return is_comparable;
    }

    public boolean isSpec_available() {
        return spec_available;
    }

    public ArrayList<String> getProduct_images() {
        return product_images;
    }

    public String getProduct_model() {
        return product_model;
    }

    public String getProduct_name() {
        return product_name;
    }

    public boolean isIs_available() {
        return is_available;
    }
}
