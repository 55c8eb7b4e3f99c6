/*
 * Holds one store's offer for a product as twelve strings, plus a selection flag that callers can
 * change through setSelected. It travels between Android components as a Parcelable: writeToParcel
 * writes the twelve strings and the flag in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreDetail implements Parcelable {
    public String product_store;
    public String product_store_logo;
    public String product_store_url;
    public String product_price;
    public String product_mrp;
    public String product_offer;
    public String product_color;
    public String product_delivery;
    public String product_delivery_cost;
    public String is_emi;
    public String is_cod;
    public String return_time;

    /**
     * Selection state kept alongside the data. It is the only field with a setter, so it can
     * change after construction, and it is parceled as a single byte.
     */
    public boolean selected;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field on only one side shifts every later value
     * into the wrong field.
     */
    public StoreDetail(Parcel in) {
        product_store = in.readString();
        product_store_logo = in.readString();
        product_store_url = in.readString();
        product_price = in.readString();
        product_mrp = in.readString();
        product_offer = in.readString();
        product_color = in.readString();
        product_delivery = in.readString();
        product_delivery_cost = in.readString();
        is_emi = in.readString();
        is_cod = in.readString();
        return_time = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild single instances and
     * arrays from a parcel.
     */
    public static final Creator<StoreDetail> CREATOR = new Creator<StoreDetail>() {
        @Override
        public StoreDetail createFromParcel(Parcel in) {
            return new StoreDetail(in);
        }

        @Override
        public StoreDetail[] newArray(int size) {
            return new StoreDetail[size];
        }
    };

    public String getProduct_store() {
        return product_store;
    }

    public String getProduct_store_logo() {
        return product_store_logo;
    }

    public String getProduct_store_url() {
        return product_store_url;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getProduct_mrp() {
        return product_mrp;
    }

    public String getProduct_offer() {
        return product_offer;
    }

    public String getProduct_color() {
        return product_color;
    }

    public String getProduct_delivery() {
        return product_delivery;
    }

    public String getProduct_delivery_cost() {
        return product_delivery_cost;
    }

    public String getIs_emi() {
        return is_emi;
    }

    public String getIs_cod() {
        return is_cod;
    }

    public String getReturn_time() {
        return return_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_store);
        dest.writeString(product_store_logo);
        dest.writeString(product_store_url);
        dest.writeString(product_price);
        dest.writeString(product_mrp);
        dest.writeString(product_offer);
        dest.writeString(product_color);
        dest.writeString(product_delivery);
        dest.writeString(product_delivery_cost);
        dest.writeString(is_emi);
        dest.writeString(is_cod);
        dest.writeString(return_time);
        // The boolean becomes one byte, 1 for true and 0 for false, which matches the read in the
        // constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
