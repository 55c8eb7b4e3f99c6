/*
 * Holds the merchant name, store name and store address as three strings. They are exposed both as
 * public fields and through getters, and can be passed through a Parcel.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreResponseModel implements Parcelable {

    public String merchant_name;
    public String store_name;
    public String store_address;

    public static final Creator<StoreResponseModel> CREATOR = new Creator<StoreResponseModel>() {
        @Override
        public StoreResponseModel createFromParcel(Parcel in) {
            return new StoreResponseModel(in);
        }

        @Override
        public StoreResponseModel[] newArray(int size) {
            return new StoreResponseModel[size];
        }
    };

    /**
     * For example, writing merchant "A", store "B" and address "C" reads back A, B, C. If one side
     * swapped store_name and store_address, the store name would show the address.
     */
    public StoreResponseModel(Parcel in) {
        merchant_name = in.readString();
        store_name = in.readString();
        store_address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchant_name);
        dest.writeString(store_name);
        dest.writeString(store_address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The getters return the public fields directly, so a value assigned straight to a field is
     * what they return.
     */
    public String getMerchant_name() {
        return merchant_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_name() {
        return store_name;
    }
}
