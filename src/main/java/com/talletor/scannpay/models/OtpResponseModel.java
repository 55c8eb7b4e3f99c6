/*
 * Holds a single flag telling whether an OTP was sent. The flag is read through isIs_otp_send and
 * passed through a Parcel as one byte.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OtpResponseModel implements Parcelable {

    private boolean is_otp_sent;

    public static final Creator<OtpResponseModel> CREATOR = new Creator<OtpResponseModel>() {
        @Override
        public OtpResponseModel createFromParcel(Parcel in) {
            return new OtpResponseModel(in);
        }

        @Override
        public OtpResponseModel[] newArray(int size) {
            return new OtpResponseModel[size];
        }
    };

    /**
     * Returns the is_otp_sent field, even though the getter's name is spelled differently.
     */
    public boolean isIs_otp_send() {
        return is_otp_sent;
    }

    public OtpResponseModel(Parcel in) {
        // Any non-zero byte means true; writeToParcel writes only 1 or 0.
        is_otp_sent = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (is_otp_sent ? 1 : 0));
    }
}
