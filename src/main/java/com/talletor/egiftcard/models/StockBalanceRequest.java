/*
 * Holds a brand product code and a denomination, both as strings, for a request that extends
 * Request and marks its fields with @Expose for Gson. The same two fields are written to and read
 * from a Parcel in one fixed order.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class StockBalanceRequest extends Request implements Parcelable {

    @Expose
    public String BrandProductCode;

    /**
     * The denomination is a string, so any numeric check is left to whoever reads it.
     */
    @Expose
    public String Denomination;

    /**
     * Reads BrandProductCode and then Denomination, the order writeToParcel uses.
     */
    public StockBalanceRequest(Parcel in) {
        BrandProductCode = in.readString();
        Denomination = in.readString();
    }

    public static final Creator<StockBalanceRequest> CREATOR = new Creator<StockBalanceRequest>() {
        @Override
        public StockBalanceRequest createFromParcel(Parcel in) {
            return new StockBalanceRequest(in);
        }

        @Override
        public StockBalanceRequest[] newArray(int size) {
            return new StockBalanceRequest[size];
        }
    };

    public String getBrandProductCode() {
        return BrandProductCode;
    }

    public String getDenomination() {
        return Denomination;
    }

    public void setBrandProductCode(String brandProductCode) {
        BrandProductCode = brandProductCode;
    }

    public void setDenomination(String denomination) {
        Denomination = denomination;
    }

    /**
     * The no-argument constructor leaves both fields null until the setters are called.
     */
    public StockBalanceRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Exactly two strings are written, so any field added later must be appended both here and in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(BrandProductCode);
        dest.writeString(Denomination);
    }
}
