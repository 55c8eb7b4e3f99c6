/*
 * Request for an OTP that carries a customer id, a mobile number and a communication module id,
 * each set through a setter. It is marked @Expose for Gson and is Parcelable for passing between
 * components.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class PaymentOtpRequest extends Request implements Parcelable {


    /**
     * The field names mix lower camel case with CommunicationModuleId. Under default Gson naming
     * each name is used as its JSON key exactly as written, so case matters.
     */
    @Expose public String uniqueCustomerId;
    @Expose public String mobile;
    @Expose public String CommunicationModuleId;

    public PaymentOtpRequest() {
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uniqueCustomerId);
        dest.writeString(this.mobile);
        dest.writeString(this.CommunicationModuleId);
    }

    public PaymentOtpRequest(Parcel in) {
        this.uniqueCustomerId = in.readString();
        this.mobile = in.readString();
        this.CommunicationModuleId = in.readString();
    }

    public static final Creator<PaymentOtpRequest> CREATOR = new Creator<PaymentOtpRequest>() {
        @Override
        public PaymentOtpRequest createFromParcel(Parcel source) {
            return new PaymentOtpRequest(source);
        }

        @Override
        public PaymentOtpRequest[] newArray(int size) {
            return new PaymentOtpRequest[size];
        }
    };
}
