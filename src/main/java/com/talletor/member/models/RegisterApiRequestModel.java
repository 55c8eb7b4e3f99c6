/*
 * Carries the fields of a registration call and can be passed between Android components as a
 * Parcelable. Each field is marked with Gson's @Expose, so a Gson instance that requires the
 * annotation serializes it. The setters fill the fields, and writeToParcel and the Parcel
 * constructor copy the six strings in one shared order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class RegisterApiRequestModel extends Request implements Parcelable {

    /**
     * Empty constructor for building a request and then filling it through the setters.
     */
    public RegisterApiRequestModel() {

    }

    @Expose
    private String email;

    @Expose
    private String value;

    @Expose
    private String requestSource;

    @Expose
    private String customerIdentificationMethod;

    @Expose
    private String mobile;

    @Expose
    private String CommunicationModuleId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        this.CommunicationModuleId = communicationModuleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in an order that differs from the field declarations: requestSource, value,
     * customerIdentificationMethod, mobile, CommunicationModuleId, email. The Parcel constructor
     * must read in this same order. Null strings pass through writeString and come back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(requestSource);
        parcel.writeString(value);
        parcel.writeString(customerIdentificationMethod);
        parcel.writeString(mobile);
        parcel.writeString(CommunicationModuleId);
        parcel.writeString(email);
    }

    public static final Creator<RegisterApiRequestModel> CREATOR = new Creator<RegisterApiRequestModel>() {
        @Override
        public RegisterApiRequestModel createFromParcel(Parcel parcel) {
            return new RegisterApiRequestModel(parcel);
        }

        @Override
        public RegisterApiRequestModel[] newArray(int size) {
            return new RegisterApiRequestModel[size];
        }
    };

    /**
     * Restores the six strings by position, so it must stay in step with writeToParcel.
     */
    public RegisterApiRequestModel(Parcel parcel) {
        requestSource = parcel.readString();
        value = parcel.readString();
        customerIdentificationMethod = parcel.readString();
        mobile = parcel.readString();
        CommunicationModuleId = parcel.readString();
        email = parcel.readString();
    }
}
