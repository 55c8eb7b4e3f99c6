/*
 * Holds the customer id and OTP details returned when a profile is created, and carries them
 * between Android components as a Parcel. Only the OTP reference has a getter; the customer id is
 * read through its public field.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateProfileResponseModel implements Parcelable {
    public String uniqueCustomerId;
    private String otp;
    private String otpReference;
    private String oStatus;

    /**
     * Reads the four strings in the same order writeToParcel writes them. All four are strings, so
     * swapping two reads would not throw but would put one value in the other's field.
     */
    public CreateProfileResponseModel(Parcel in) {
        uniqueCustomerId = in.readString();
        otp = in.readString();
        otpReference = in.readString();
        oStatus = in.readString();
    }

    public static final Creator<CreateProfileResponseModel> CREATOR = new Creator<CreateProfileResponseModel>() {
        @Override
        public CreateProfileResponseModel createFromParcel(Parcel in) {
            return new CreateProfileResponseModel(in);
        }

        @Override
        public CreateProfileResponseModel[] newArray(int size) {
            return new CreateProfileResponseModel[size];
        }
    };

    public String getOtpReference() {
        return otpReference;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(otp);
        dest.writeString(otpReference);
        dest.writeString(oStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
