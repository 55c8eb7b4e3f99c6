/*
 * Bean collecting payment details: module, request and order ids, a description, the payer's
 * mobile, email and name, the total amount, the processing fee and a category name. It is filled
 * through setters, read through getters or the public fields, and passed between components as a
 * Parcelable. Unlike the request models in this package, it carries no Gson annotations.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentDetailsModel implements Parcelable {

    public String moduleId;
    public String requestId;
    public String orderId;
    public String description;
    public String mobileNumber;
    public String emailId;
    /**
     * firstName and lastName have setters but no getters, so they are read only through the public
     * fields.
     */
    public String firstName;
    public String lastName;
    /**
     * totalAmount and processingFee are set independently; nothing in this class adds the fee into
     * the total or checks that either is non-negative.
     */
    public double totalAmount;
    public double processingFee;
    public String bbpsCtegoryName;

    /**
     * Leaves every string null and both amounts at 0.0 until the setters run.
     */
    public PaymentDetailsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.moduleId);
        dest.writeString(this.requestId);
        dest.writeString(this.orderId);
        dest.writeString(this.description);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.emailId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.processingFee);
        dest.writeString(this.bbpsCtegoryName);
    }

    public PaymentDetailsModel(Parcel in) {
        this.moduleId = in.readString();
        this.requestId = in.readString();
        this.orderId = in.readString();
        this.description = in.readString();
        this.mobileNumber = in.readString();
        this.emailId = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.totalAmount = in.readDouble();
        this.processingFee = in.readDouble();
        this.bbpsCtegoryName = in.readString();
    }

    public static final Creator<PaymentDetailsModel> CREATOR = new Creator<PaymentDetailsModel>() {
        @Override
        public PaymentDetailsModel createFromParcel(Parcel source) {
            return new PaymentDetailsModel(source);
        }

        @Override
        public PaymentDetailsModel[] newArray(int size) {
            return new PaymentDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Getters return the stored values unchanged: null for any string never set, and 0.0 for unset
     * amounts.
     */
    public String getBbpsCtegoryName() {
        return bbpsCtegoryName;
    }

    public String getDescription() {
        return description;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getProcessingFee() {
        return processingFee;
    }

    public String getRequestId() {
        return requestId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setBbpsCtegoryName(String bbpsCtegoryName) {
        this.bbpsCtegoryName = bbpsCtegoryName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
