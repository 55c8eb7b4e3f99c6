/*
 * Describes one mobile operator: its code, id, name, allowed minimum and maximum recharge amount,
 * and a validation string. Instances are filled through setters or parsing and are passed on as a
 * Parcel. The Parcel holds the six fields in a fixed order that the Parcel constructor reads back.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class OperatorListModel implements Parcelable {
    @Expose
    private String Code;
    @Expose
    private String OperatorId;
    @Expose
    private String Name;
    /**
     * Stays 0.0 when never set.
     */
    private double MaxAmount;
    private double MinAmount;
    private String Validation;

    /**
     * Must read in exactly the order writeToParcel writes: OperatorId, Name, Code, MinAmount,
     * MaxAmount, Validation. Swapping two strings or the two doubles silently mixes their values.
     */
    public OperatorListModel(Parcel in) {
        OperatorId = in.readString();
        Name = in.readString();
        Code = in.readString();
        MinAmount = in.readDouble();
        MaxAmount = in.readDouble();
        Validation = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OperatorId);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeDouble(MinAmount);
        dest.writeDouble(MaxAmount);
        dest.writeString(Validation);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild an OperatorListModel from a Parcel, such as an Intent or Bundle extra.
     */
    public static final Creator<OperatorListModel> CREATOR = new Creator<OperatorListModel>() {
        @Override
        public OperatorListModel createFromParcel(Parcel in) {
            return new OperatorListModel(in);
        }

        @Override
        public OperatorListModel[] newArray(int size) {
            return new OperatorListModel[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public String getOperatorId() {
        return OperatorId;
    }

    public String getName() {
        return Name;
    }

    public double getMaxAmount() {
        return MaxAmount;
    }

    public double getMinAmount() {
        return MinAmount;
    }

    public String getValidation() {
        return Validation;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setOperatorId(String operatorId) {
        OperatorId = operatorId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setMaxAmount(double maxAmount) {
        MaxAmount = maxAmount;
    }

    public void setMinAmount(double minAmount) {
        MinAmount = minAmount;
    }

    public void setValidation(String validation) {
        Validation = validation;
    }

    public OperatorListModel() {
    }
}
