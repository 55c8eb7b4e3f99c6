/*
 * Models the reply to an OTP resend. The generic CommonJsonObjModel wrapper is parameterised with
 * the nested Data type, which holds the OTP details. Data is Parcelable and writes its fields in a
 * fixed order that its Parcel constructor reads back. getOtpReference exposes the reference, and
 * the other fields are public.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.model.CommonJsonObjModel;

public class resendOTPResponseModel extends CommonJsonObjModel<resendOTPResponseModel.Data> {

    public static class Data implements Parcelable {

        @Expose
        public String email;

        @Expose
        public String value;

        @Expose
        public String uniqueCustomerId;

        @Expose
        public String lastName;

        @Expose
        public String otp;

        @Expose
        public String otpReference;

        @Expose
        public String status;

        @Expose
        public String mobile;

        @Expose
        public String firstName;

        /**
         * The reads run from email through firstName, matching writeToParcel one for one. Adding a
         * field means placing it at the same position in both methods.
         */
        public Data(Parcel in) {
            email = in.readString();
            value = in.readString();
            uniqueCustomerId = in.readString();
            lastName = in.readString();
            otp = in.readString();
            otpReference = in.readString();
            status = in.readString();
            mobile = in.readString();
            firstName = in.readString();
        }

        /**
         * Returns the stored otpReference unchanged, or null if the JSON or parcel carried none.
         */
        public String getOtpReference() {

            return otpReference;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(email);
            parcel.writeString(value);
            parcel.writeString(uniqueCustomerId);
            parcel.writeString(lastName);
            parcel.writeString(otp);
            parcel.writeString(otpReference);
            parcel.writeString(status);
            parcel.writeString(mobile);
            parcel.writeString(firstName);
        }
    }

}
