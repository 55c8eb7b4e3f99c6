/*
 * Builds the forgot-login request and extends Request, typed on itself. Callers create an empty
 * object with the no-argument constructor, then fill in the identification method, value, contact
 * details and communication module through the setters. It also implements Parcelable, so a partly
 * filled request can be handed between screens. Its six strings are written and read in one fixed
 * order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class LoginForgetRequestModel extends Request<LoginForgetRequestModel> implements Parcelable {

    @Expose
    public String requestSource = "ANDROID";
    @Expose
    public String customerIdentificationMethod;
    @Expose
    public String value;
    @Expose
    public String mobile;
    @Expose
    public String CommunicationModuleId;
    @Expose
    public String email;

    public LoginForgetRequestModel() {
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setValue(String value) {
        this.value = value;
    }



    /**
     * Reads in the order writeToParcel writes: requestSource, customerIdentificationMethod, value,
     * mobile, CommunicationModuleId, email.
     */
    public LoginForgetRequestModel(Parcel in) {
        requestSource = in.readString();
        customerIdentificationMethod = in.readString();
        value = in.readString();
        mobile = in.readString();
        CommunicationModuleId = in.readString();
        email = in.readString();
    }

    public static final Creator<LoginForgetRequestModel> CREATOR = new Creator<LoginForgetRequestModel>() {
        @Override
        public LoginForgetRequestModel createFromParcel(Parcel in) {
            return new LoginForgetRequestModel(in);
        }

        @Override
        public LoginForgetRequestModel[] newArray(int size) {
            return new LoginForgetRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestSource);
        dest.writeString(customerIdentificationMethod);
        dest.writeString(value);
        dest.writeString(mobile);
        dest.writeString(CommunicationModuleId);
        dest.writeString(email);
    }
}
