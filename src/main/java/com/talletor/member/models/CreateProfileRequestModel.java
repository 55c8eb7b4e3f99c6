/*
 * Profile creation request made of six @Expose String fields that are filled through setters and
 * parceled in one fixed order. Values are stored as given without checks, and fields that are
 * never set stay null.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CreateProfileRequestModel extends Request implements Parcelable {

    public static final Creator<CreateProfileRequestModel> CREATOR = new Creator<CreateProfileRequestModel>() {
        @Override
        public CreateProfileRequestModel createFromParcel(Parcel in) {
            return new CreateProfileRequestModel(in);
        }

        @Override
        public CreateProfileRequestModel[] newArray(int size) {
            return new CreateProfileRequestModel[size];
        }
    };
    @Expose
    private String uniqueCustomerId;
    @Expose
    private String requestSource;
    /**
     * The key is email here, while ActivateMemberRequestModel uses email1.
     */
    @Expose
    private String email;
    @Expose
    private String customerIdentificationMethod;
    @Expose
    private String mobile;
    /**
     * Under Gson's default naming this key keeps its capital C, unlike the other five fields.
     */
    @Expose
    private String CommunicationModuleId;

    /**
     * Leaves all six fields null until the setters run.
     */
    public CreateProfileRequestModel() {
    }

    /**
     * Reads uniqueCustomerId, requestSource, email, customerIdentificationMethod, mobile and then
     * CommunicationModuleId, the same order writeToParcel writes. Changing one side alone moves
     * values into the wrong fields; for example, skipping email would put email's text into
     * customerIdentificationMethod.
     */
    public CreateProfileRequestModel(Parcel in) {
        uniqueCustomerId = in.readString();
        requestSource = in.readString();
        email = in.readString();
        customerIdentificationMethod = in.readString();
        mobile = in.readString();
        CommunicationModuleId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(requestSource);
        dest.writeString(email);
        dest.writeString(customerIdentificationMethod);
        dest.writeString(mobile);
        dest.writeString(CommunicationModuleId);
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod) {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    /**
     * The parameter is lower camel case while the field starts with a capital, so the plain
     * assignment needs no this.
     */
    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
