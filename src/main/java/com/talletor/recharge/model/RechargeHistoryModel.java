/*
 * Holds details of the last used mobile number: the number, its operator and region by code and
 * name, a validation string, and the minimum and maximum recharge. Only lastMobileNumber passes
 * through a Parcel, so the other fields come back null or 0.0 after parcelling.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeHistoryModel implements Parcelable {

    private String lastMobileNumber;
    /**
     * No setters exist for these fields, so apart from direct field access through reflection they
     * stay null or 0.0.
     */
    private String LastMobileOperator;
    private String LastMobileOperatorCode;
    private String LastMobileOperatorName;
    private String LastMobileRegion;
    private String LastMobileRegionCode;
    private String LastMobileRegionName;
    private String LastMobileValidation;
    /**
     * Unset, both limits read as 0.0.
     */
    private double LastMobileMinRecharge;
    private double LastMobileMaxRecharge;

    /**
     * Reads only the number, matching writeToParcel.
     */
    public RechargeHistoryModel(Parcel in) {
        lastMobileNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastMobileNumber);
    }

    public static final Creator<RechargeHistoryModel> CREATOR = new Creator<RechargeHistoryModel>() {
        @Override
        public RechargeHistoryModel createFromParcel(Parcel in) {
            return new RechargeHistoryModel(in);
        }

        @Override
        public RechargeHistoryModel[] newArray(int size) {
            return new RechargeHistoryModel[size];
        }
    };

    /**
     * The backing field starts with a lowercase letter, unlike the others, so code that fills
     * fields by name has to use lastMobileNumber.
     */
    public String getLastMobileNumber() {
        return lastMobileNumber;
    }

    public String getLastMobileOperator() {
        return LastMobileOperator;
    }

    public String getLastMobileOperatorCode() {
        return LastMobileOperatorCode;
    }

    public String getLastMobileOperatorName() {
        return LastMobileOperatorName;
    }

    public String getLastMobileRegion() {
        return LastMobileRegion;
    }

    public String getLastMobileRegionCode() {
        return LastMobileRegionCode;
    }

    public String getLastMobileRegionName() {
        return LastMobileRegionName;
    }

    public String getLastMobileValidation() {
        return LastMobileValidation;
    }

    public double getLastMobileMinRecharge() {
        return LastMobileMinRecharge;
    }

    public double getLastMobileMaxRecharge() {
        return LastMobileMaxRecharge;
    }

    public RechargeHistoryModel() {
    }
}
