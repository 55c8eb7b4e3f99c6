/*
 * Gathers the login details through setters on an empty object: request source, identification
 * method, identifying value, password and communication module. It extends Request and marks each
 * field with @Expose for Gson. It can also be written to a Parcel and rebuilt from one in a fixed
 * five-string order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class LoginRequestModel extends Request implements Parcelable {

    /**
     * Unlike the forgot-login request, this field has no default, so it stays null unless
     * setRequestSource is called.
     */
    @Expose
    private String requestSource;
    @Expose
    private String customerIdentificationMethod;
    @Expose
    private String value;
    @Expose
    private String Password;
    @Expose
    private String CommunicationModuleId;

    public LoginRequestModel() {
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads requestSource, customerIdentificationMethod, value, Password and CommunicationModuleId
     * in the order writeToParcel writes them. A new field needs the same position in both methods.
     */
    public LoginRequestModel(Parcel in) {
        requestSource = in.readString();
        customerIdentificationMethod = in.readString();
        value = in.readString();
        Password = in.readString();
        CommunicationModuleId = in.readString();
    }

    public static final Creator<LoginRequestModel> CREATOR = new Creator<LoginRequestModel>() {
        @Override
        public LoginRequestModel createFromParcel(Parcel in) {
            return new LoginRequestModel(in);
        }

        @Override
        public LoginRequestModel[] newArray(int size) {
            return new LoginRequestModel[size];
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
        dest.writeString(Password);
        dest.writeString(CommunicationModuleId);
    }
}
