/*
 * Carries a lookup of the membership number by mobile. Callers set the request source,
 * identification method, mobile and communication module, and each field is marked with @Expose
 * for this Request. The object is Parcelable: it writes its four strings in declaration order, so
 * it can be passed between components and rebuilt with the same values.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MembershipNoByMobileRequest extends Request implements Parcelable {
    /**
     * Public and without a default, so it is null unless assigned directly or through
     * setRequestSource.
     */
    @Expose
    public String requestSource;
    @Expose
    public String customerIdentificationMethod;
    @Expose
    public String mobile;
    @Expose
    public String CommunicationModuleId;

    public MembershipNoByMobileRequest() {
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
        CommunicationModuleId = communicationModuleId;
    }

    /**
     * Must read the four strings in the same order as writeToParcel: requestSource,
     * customerIdentificationMethod, mobile, CommunicationModuleId.
     */
    public MembershipNoByMobileRequest(Parcel in) {
        requestSource = in.readString();
        customerIdentificationMethod = in.readString();
        mobile = in.readString();
        CommunicationModuleId = in.readString();
    }

    public static final Creator<MembershipNoByMobileRequest> CREATOR = new Creator<MembershipNoByMobileRequest>() {
        @Override
        public MembershipNoByMobileRequest createFromParcel(Parcel in) {
            return new MembershipNoByMobileRequest(in);
        }

        @Override
        public MembershipNoByMobileRequest[] newArray(int size) {
            return new MembershipNoByMobileRequest[size];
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
        dest.writeString(mobile);
        dest.writeString(CommunicationModuleId);
    }
}
