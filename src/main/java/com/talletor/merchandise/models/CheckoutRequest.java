/*
 * Carries the shipping and billing address ids for a checkout as a request body, and the @Expose
 * marks let a Gson that honours them serialize only these two strings. Both ids are set through
 * setters and are parcelled shipping first, then billing, the order the Parcel constructor reads
 * them in.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CheckoutRequest extends Request implements Parcelable {

    public CheckoutRequest() {
    }

    @Expose
    public String ShippingAddressId;
    @Expose
    public String BillingAddressId;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ShippingAddressId);
        parcel.writeString(BillingAddressId);
    }

    public static final Creator<CheckoutRequest> CREATOR = new Creator<CheckoutRequest>() {
        @Override
        public CheckoutRequest createFromParcel(Parcel in) {
            return new CheckoutRequest(in);
        }

        @Override
        public CheckoutRequest[] newArray(int size) {
            return new CheckoutRequest[size];
        }
    };

    public CheckoutRequest(Parcel in) {
        ShippingAddressId = in.readString();
        BillingAddressId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing links the two ids: both may name the same address, or stay null if never set.
     */
    public void setBillingAddressId(String billingAddressId) {
        BillingAddressId = billingAddressId;
    }

    public void setShippingAddressId(String shippingAddressId) {
        ShippingAddressId = shippingAddressId;
    }
}
