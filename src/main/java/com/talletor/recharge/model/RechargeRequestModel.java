/*
 * Carries the details of one recharge order: operator, amount, plan category, account number,
 * region and whether it is a bill. It is a Request with these fields marked @Expose, and it is
 * Parcelable so it can be passed between screens. Parcelling covers only the eight fields declared
 * here, not any state inherited from Request.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class RechargeRequestModel extends Request implements Parcelable{

    @Expose
    private String OperatorCode;
    @Expose
    private String Amount;
    @Expose
    private String CategoryName;
    @Expose
    private String AccountNo;
    @Expose
    private String RegionCode;
    /**
     * OperatorName, Region and IsBill have no setters here; they keep null or false unless
     * restored from a Parcel.
     */
    @Expose
    private String OperatorName;
    @Expose
    private String Region;
    @Expose
    private boolean IsBill;

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public RechargeRequestModel() {
    }

    public void setOperatorCode(String operatorCode) {
        OperatorCode = operatorCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OperatorCode);
        dest.writeString(Amount);
        dest.writeString(CategoryName);
        dest.writeString(AccountNo);
        dest.writeString(RegionCode);
        dest.writeString(OperatorName);
        dest.writeString(Region);
        // The boolean goes as one byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte((byte) (IsBill ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the eight fields in the order writeToParcel writes them.
     */
    public RechargeRequestModel(Parcel in){
        OperatorCode = in.readString();
        Amount = in.readString();
        CategoryName = in.readString();
        AccountNo = in.readString();
        RegionCode = in.readString();
        OperatorName = in.readString();
        Region = in.readString();
        IsBill = in.readByte() != 0;

    }

    public static final Creator<RechargeRequestModel> CREATOR = new Creator<RechargeRequestModel>() {
        @Override
        public RechargeRequestModel createFromParcel(Parcel in) {
            return new RechargeRequestModel(in);
        }

        @Override
        public RechargeRequestModel[] newArray(int size) {
            return new RechargeRequestModel[size];
        }
    };
}
