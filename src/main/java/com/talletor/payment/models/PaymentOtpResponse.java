/*
 * Response holding a customer id and an OTP reference, with a getter only for the reference and a
 * Parcel constructor as its only constructor.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentOtpResponse implements Parcelable {


    public String uniqueCustomerId;
    public String otpReference;

    public PaymentOtpResponse(Parcel in) {
        this.uniqueCustomerId = in.readString();
        this.otpReference = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uniqueCustomerId);
        dest.writeString(this.otpReference);
    }

    public static final Creator<PaymentOtpResponse> CREATOR = new Creator<PaymentOtpResponse>() {
        @Override
        public PaymentOtpResponse createFromParcel(Parcel in) {
            return new PaymentOtpResponse(in);
        }

        @Override
        public PaymentOtpResponse[] newArray(int size) {
            return new PaymentOtpResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public String getOtpReference() {
        return otpReference;
    }
}
