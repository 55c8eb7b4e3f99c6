/*
 * Carries a customer id, a type and a communication module id for a one-time-password resend call.
 * The three fields are public, settable and marked for Gson through @Expose. As a Parcelable it
 * writes and reads the three strings in declaration order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ResendOTPRequestModel extends Request implements Parcelable {

    public ResendOTPRequestModel() {
    }

    @Expose
    public String uniqueCustomerId;
    @Expose
    public String type;
    @Expose
    public String CommunicationModuleId;

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCommunicationModuleId(String communicationModuleId) {
        CommunicationModuleId = communicationModuleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order uniqueCustomerId, type, CommunicationModuleId is shared with the Parcel
     * constructor; null values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uniqueCustomerId);
        parcel.writeString(type);
        parcel.writeString(CommunicationModuleId);
    }

    public static final Parcelable.Creator<ResendOTPRequestModel> CREATOR = new Parcelable.Creator<ResendOTPRequestModel>() {
        @Override
        public ResendOTPRequestModel createFromParcel(Parcel parcel) {
            return new ResendOTPRequestModel(parcel);
        }

        @Override
        public ResendOTPRequestModel[] newArray(int size) {
            return new ResendOTPRequestModel[size];
        }
    };

    public ResendOTPRequestModel(Parcel parcel) {
        uniqueCustomerId = parcel.readString();
        type = parcel.readString();
        CommunicationModuleId = parcel.readString();
    }
}
