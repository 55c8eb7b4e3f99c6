/*
 * Carries the fields of a gift-card purchase: message, product id, theme, quantity, amount and two
 * addresses. It extends Request and marks each field with @Expose for Gson. Its Parcel form nests
 * the two Address objects through writeParcelable and readParcelable, after the scalar fields.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class GiftCardRequest extends Request implements Parcelable {

    @Expose
    public String Message;

    @Expose
    public String ProductId;

    @Expose
    public String Theme;

    /**
     * No range is enforced, so zero or negative values of Quantity and Amount pass through
     * unchanged.
     */
    @Expose
    public int Quantity;

    @Expose
    public double Amount;

    /**
     * Billing and shipping may refer to the same Address instance; the setters store whatever
     * reference they are given.
     */
    @Expose
    public Address BillingAddress;

    @Expose
    public Address ShippingAddress;

    public GiftCardRequest() {
    }

    /**
     * Reads the scalar fields in write order, then the two addresses, billing before shipping.
     * Address's class loader lets readParcelable find Address.CREATOR, and an address written as
     * null comes back as null.
     */
    public GiftCardRequest(Parcel in) {
        Message = in.readString();
        ProductId = in.readString();
        Theme = in.readString();
        Quantity = in.readInt();
        Amount = in.readDouble();
        BillingAddress = in.readParcelable(Address.class.getClassLoader());
        ShippingAddress = in.readParcelable(Address.class.getClassLoader());
    }

    public static final Creator<GiftCardRequest> CREATOR = new Creator<GiftCardRequest>() {
        @Override
        public GiftCardRequest createFromParcel(Parcel in) {
            return new GiftCardRequest(in);
        }

        @Override
        public GiftCardRequest[] newArray(int size) {
            return new GiftCardRequest[size];
        }
    };

    public void setBillingAddress(Address billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setTheme(String theme) {
        Theme = theme;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setShippingAddress(Address shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeString(ProductId);
        dest.writeString(Theme);
        dest.writeInt(Quantity);
        dest.writeDouble(Amount);
        // writeParcelable records the concrete class name before the fields, which readParcelable
        // uses to pick the matching CREATOR.
        dest.writeParcelable(BillingAddress, flags);
        dest.writeParcelable(ShippingAddress, flags);
    }
}
