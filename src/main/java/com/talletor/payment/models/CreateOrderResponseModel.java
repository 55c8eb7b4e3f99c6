/*
 * Result of an order creation: status, order number and id, and the amount, processing fee and
 * total as doubles. Its only constructor takes a Parcel, so instances are built from parcelled
 * data or by a deserializer rather than with new and setters.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderResponseModel implements Parcelable {

    public String Status;
    public String OrderNo;
    public String OrderId;
    public double Amount;
    public double ProcessingFee;
    /**
     * TotalAmount has no getter and is read directly through the public field.
     */
    public double TotalAmount;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Status);
        dest.writeString(this.OrderNo);
        dest.writeString(this.OrderId);
        dest.writeDouble(this.Amount);
        dest.writeDouble(this.ProcessingFee);
        dest.writeDouble(this.TotalAmount);
    }

    public CreateOrderResponseModel(Parcel in) {
        this.Status = in.readString();
        this.OrderNo = in.readString();
        this.OrderId = in.readString();
        this.Amount = in.readDouble();
        this.ProcessingFee = in.readDouble();
        this.TotalAmount = in.readDouble();
    }

    public static final Parcelable.Creator<CreateOrderResponseModel> CREATOR = new Parcelable.Creator<CreateOrderResponseModel>() {
        @Override
        public CreateOrderResponseModel createFromParcel(Parcel source) {
            return new CreateOrderResponseModel(source);
        }

        @Override
        public CreateOrderResponseModel[] newArray(int size) {
            return new CreateOrderResponseModel[size];
        }
    };

    public double getAmount() {
        return Amount;
    }

    public String getOrderId() {
        return OrderId;
    }

    public double getProcessingFee() {
        return ProcessingFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
