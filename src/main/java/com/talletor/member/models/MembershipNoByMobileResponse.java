/*
 * Holds the reply to a membership lookup by mobile: a registered flag, the customer id, and the
 * OTP reference, code and status. It is Parcelable, so the result can move between components.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MembershipNoByMobileResponse implements Parcelable {

    public String uniqueCustomerId;
    public boolean registered;
    public String otpReference;
    public String otp;
    public String oStatus;

    /**
     * The registered flag travels as a byte. True is written as 1 and read back as 1 != 0, giving
     * true; false is written as 0. The parcel puts registered first and uniqueCustomerId last,
     * unlike the field order, and only needs to match writeToParcel.
     */
    public MembershipNoByMobileResponse(Parcel in) {
        registered = in.readByte() != 0;
        otpReference = in.readString();
        otp = in.readString();
        oStatus = in.readString();
        uniqueCustomerId = in.readString();
    }

    public static final Creator<MembershipNoByMobileResponse> CREATOR = new Creator<MembershipNoByMobileResponse>() {
        @Override
        public MembershipNoByMobileResponse createFromParcel(Parcel in) {
            return new MembershipNoByMobileResponse(in);
        }

        @Override
        public MembershipNoByMobileResponse[] newArray(int size) {
            return new MembershipNoByMobileResponse[size];
        }
    };

    public String getOtpReference() {
        return otpReference;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public boolean isRegistered() {
        return registered;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (registered ? 1 : 0));
        dest.writeString(otpReference);
        dest.writeString(otp);
        dest.writeString(oStatus);
        dest.writeString(uniqueCustomerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
