/*
 * Request object, filled through setTokenNo, that carries one token number. It is a Request
 * subclass with its field marked @Expose for Gson, and it round-trips through a Parcel as a single
 * string.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CashConfirmRequestModel extends Request implements Parcelable {

    @Expose public String TokenNo;

    public CashConfirmRequestModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public void setTokenNo(String tokenNo) {
        TokenNo = tokenNo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TokenNo);
    }

    public CashConfirmRequestModel(Parcel in) {
        this.TokenNo = in.readString();
    }

    public static final Creator<CashConfirmRequestModel> CREATOR = new Creator<CashConfirmRequestModel>() {
        @Override
        public CashConfirmRequestModel createFromParcel(Parcel source) {
            return new CashConfirmRequestModel(source);
        }

        @Override
        public CashConfirmRequestModel[] newArray(int size) {
            return new CashConfirmRequestModel[size];
        }
    };
}
