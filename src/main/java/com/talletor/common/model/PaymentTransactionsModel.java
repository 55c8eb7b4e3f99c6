/*
 * Holds one payment entry and parcels it: an amount, a payment type with a numeric value, and a
 * transaction type, all public fields with matching getters.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentTransactionsModel implements Parcelable {
    public double Amount;
    public String PaymentType;
    public double PaymentTypeValue;
    public String TransactionType;

    /**
     * The Parcel holds the two strings first and then the two doubles, not the field declaration
     * order, and writeToParcel follows the same order. Both must change together. Moving Amount
     * first only here, for example, would read the PaymentType string bytes as a double.
     */
    public PaymentTransactionsModel(Parcel in) {
        PaymentType = in.readString();
        TransactionType = in.readString();
        Amount = in.readDouble();
        PaymentTypeValue = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaymentType);
        dest.writeString(TransactionType);
        dest.writeDouble(Amount);
        dest.writeDouble(PaymentTypeValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentTransactionsModel> CREATOR = new Creator<PaymentTransactionsModel>() {
        @Override
        public PaymentTransactionsModel createFromParcel(Parcel in) {
            return new PaymentTransactionsModel(in);
        }

        @Override
        public PaymentTransactionsModel[] newArray(int size) {
            return new PaymentTransactionsModel[size];
        }
    };

    public double getAmount() {
        return Amount;
    }

    public String getPaymentType() {
        return PaymentType;
    }

    public double getPaymentTypeValue() {
        return PaymentTypeValue;
    }

    public String getTransactionType() {
        return TransactionType;
    }
}
