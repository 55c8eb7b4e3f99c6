/*
 * Describes one order's transaction: identifiers, status, amount, payment type value, a timestamp
 * and a list of payment transactions. It can be built empty and filled through the setters, or
 * rebuilt from a Parcel by CREATOR, whose constructor reads values in the same order writeToParcel
 * writes them. Getters and setters read and assign the public fields directly, so both paths fill
 * the same fields.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TransactionDetailsModel implements Parcelable {

    public String OrderId;
    public String Description;
    public String Status;
    public String ModuleId;
    public String RequestId;
    public String OrderNo;
    public double Amount;
    public double PaymentTypeValue;
    public long TransactionDate;
    public ArrayList<PaymentTransactionsModel> transactionDetails;

    /**
     * Leaves every field at its default, meaning null strings and list and zero numbers, until the
     * setters fill it.
     */
    public TransactionDetailsModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderId);
        dest.writeString(Description);
        dest.writeString(Status);
        dest.writeString(ModuleId);
        dest.writeString(RequestId);
        dest.writeString(OrderNo);
        // Two doubles and then a long follow the six strings; reading them in another order would
        // misread the values, for example the amount as the payment type value.
        dest.writeDouble(Amount);
        dest.writeDouble(PaymentTypeValue);
        dest.writeLong(TransactionDate);
        // Each element is written with its own writeToParcel, and a null list is recorded so that
        // the reader gets null back.
        dest.writeTypedList(transactionDetails);
    }

    public TransactionDetailsModel(Parcel in) {

        OrderId = in.readString();
        Description = in.readString();
        Status = in.readString();
        ModuleId = in.readString();
        RequestId = in.readString();
        OrderNo = in.readString();
        Amount = in.readDouble();
        PaymentTypeValue = in.readDouble();
        TransactionDate = in.readLong();
        // Relies on PaymentTransactionsModel.CREATOR to rebuild each element, in the order the
        // elements were written.
        transactionDetails = in.createTypedArrayList(PaymentTransactionsModel.CREATOR);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionDetailsModel> CREATOR = new Creator<TransactionDetailsModel>() {

        @Override
        public TransactionDetailsModel createFromParcel(Parcel source) {
            return new TransactionDetailsModel(source);
        }

        @Override
        public TransactionDetailsModel[] newArray(int size) {
            return new TransactionDetailsModel[size];
        }
    };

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

    public double getPaymentTypeValue() {
        return PaymentTypeValue;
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

    /**
     * Hands out the list itself rather than a copy. The list may be null on a model built with the
     * no-argument constructor if no list was ever set.
     */
    public ArrayList<PaymentTransactionsModel> getTransactionDetails() {
        return transactionDetails;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setPaymentTypeValue(double paymentTypeValue) {
        PaymentTypeValue = paymentTypeValue;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTransactionDate(long transactionDate) {
        TransactionDate = transactionDate;
    }

    public void setTransactionDetails(ArrayList<PaymentTransactionsModel> transactionDetails) {
        this.transactionDetails = transactionDetails;
    }
}
