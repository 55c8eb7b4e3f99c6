/*
 * Request payload for paying a bill. It carries a region code, operator code, category name,
 * account number, ValidationId string and amount, each marked for Gson with @Expose. It extends
 * Request and adds Parcel support. Callers fill it through the no-argument constructor and the
 * setters, while the Parcel constructor restores the same six fields.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class BillPayRequest extends Request implements Parcelable
{
    @Expose
    public String RegionCode;
    @Expose
    public String OperatorCode;
    @Expose
    public String CategoryName;
    @Expose
    public String AccountNo;
    @Expose
    public String ValidationId;
    @Expose
    public double Amount;

    /**
     * Reads only the six fields declared here, in write order. Fields inherited from Request are
     * neither written nor read by this class.
     */
    public BillPayRequest(Parcel in) {
        RegionCode = in.readString();
        OperatorCode = in.readString();
        CategoryName = in.readString();
        AccountNo = in.readString();
        ValidationId = in.readString();
        Amount = in.readDouble();
    }

    /**
     * Starts with null strings and an Amount of 0.0 until the setters run.
     */
    public BillPayRequest() {}

    public static final Creator<BillPayRequest> CREATOR = new Creator<BillPayRequest>() {
        @Override
        public BillPayRequest createFromParcel(Parcel in) {
            return new BillPayRequest(in);
        }

        @Override
        public BillPayRequest[] newArray(int size) {
            return new BillPayRequest[size];
        }
    };

    public void setAccountNo(String AccountNo) {
        this.AccountNo = AccountNo;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public void setOperatorCode(String OperatorCode) {
        this.OperatorCode = OperatorCode;
    }

    public void setRegionCode(String RegionCode) {
        this.RegionCode = RegionCode;
    }

    public void setValidationId(String ValidationId) {
        this.ValidationId = ValidationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(RegionCode);
        parcel.writeString(OperatorCode);
        parcel.writeString(CategoryName);
        parcel.writeString(AccountNo);
        parcel.writeString(ValidationId);
        // Amount goes last as a double, matching the final readDouble in the constructor.
        parcel.writeDouble(Amount);
    }
}
