/*
 * Holds a single email string from a receipt reply and makes it Parcelable. The one field is
 * written and read as a string, so a null email survives the round trip.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptResponseModel implements Parcelable {

    public String email;

    public static final Creator<ReceiptResponseModel> CREATOR = new Creator<ReceiptResponseModel>() {
        @Override
        public ReceiptResponseModel createFromParcel(Parcel in) {
            return new ReceiptResponseModel(in);
        }

        @Override
        public ReceiptResponseModel[] newArray(int size) {
            return new ReceiptResponseModel[size];
        }
    };

    /**
     * This is the only constructor, and it reads the value back from a Parcel.
     */
    public ReceiptResponseModel(Parcel in) {
        this.email = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
    }
}
