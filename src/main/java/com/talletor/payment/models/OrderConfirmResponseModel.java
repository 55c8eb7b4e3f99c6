/*
 * Outcome of an order confirmation: identifiers, status, description, amount, a transaction time
 * as a long, and a list of PaymentTransactionsModel entries. Fields are public and are also
 * exposed through getters. The only constructor reads from a Parcel and rebuilds the nested list
 * with PaymentTransactionsModel.CREATOR, so that type must stay Parcelable with a matching writer.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.common.model.PaymentTransactionsModel;

import java.util.ArrayList;

public class OrderConfirmResponseModel implements Parcelable {

    public String OrderId;
    public String ModuleId;
    public String Status;
    public String RequestId;
    public String Description;
    public String OrderNo;
    public double Amount;
    /**
     * Parcelled with writeLong and readLong, so the full 64-bit value survives the round trip.
     */
    public long TransactionDate;
    public ArrayList<PaymentTransactionsModel> PaymentTransactions;

    public OrderConfirmResponseModel(Parcel in) {
        this.OrderId = in.readString();
        this.ModuleId = in.readString();
        this.Status = in.readString();
        this.RequestId = in.readString();
        this.Description = in.readString();
        this.OrderNo = in.readString();
        this.Amount = in.readDouble();
        this.TransactionDate = in.readLong();
        // createTypedArrayList returns null when the writer stored a null list as a count of -1.
        // Otherwise it returns a fresh ArrayList built element by element.
        this.PaymentTransactions = in.createTypedArrayList(PaymentTransactionsModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderId);
        dest.writeString(this.ModuleId);
        dest.writeString(this.Status);
        dest.writeString(this.RequestId);
        dest.writeString(this.Description);
        dest.writeString(this.OrderNo);
        dest.writeDouble(this.Amount);
        dest.writeLong(this.TransactionDate);
        dest.writeTypedList(this.PaymentTransactions);
    }

    public static final Creator<OrderConfirmResponseModel> CREATOR = new Creator<OrderConfirmResponseModel>() {
        @Override
        public OrderConfirmResponseModel createFromParcel(Parcel in) {
            return new OrderConfirmResponseModel(in);
        }

        @Override
        public OrderConfirmResponseModel[] newArray(int size) {
            return new OrderConfirmResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAmount() {
        return Amount;
    }

    public String getDescription() {
        return Description;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * Returns the field itself, so changes made to the returned list are seen by this object.
     */
    public ArrayList<PaymentTransactionsModel> getPaymentTransactions() {
        return PaymentTransactions;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getStatus() {
        return Status;
    }

    public long getTransactionDate() {
        return TransactionDate;
    }
}
