/*
 * Sign-up request body that combines profile data (names, email, mobile, gender) with an OTP, its
 * reference, a password, a type and an auth id. Callers fill it through the setters, and only the
 * four name and contact fields have getters. It is parcelled as ten strings in a fixed order.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MgmSignUpRequest extends Request implements Parcelable {

    @Expose
    public String FirstName, Email, LastName, Mobile, Gender,Otp,Password,OtpReference,type,AuthId;

    public MgmSignUpRequest(){}


    /**
     * Reads ten strings in the same sequence writeToParcel writes them, starting with Mobile
     * rather than FirstName, the first declared field. A field added to the class must be appended
     * at the same position in both methods.
     */
    public MgmSignUpRequest(Parcel in) {
        Mobile = in.readString();
        Email = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        Gender = in.readString();
        Otp = in.readString();
        Password = in.readString();
        OtpReference = in.readString();
        type = in.readString();
        AuthId = in.readString();
    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setAuthId(String authId) {
        AuthId = authId;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }

    public void setOtpReference(String otpReference) {
        OtpReference = otpReference;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static final Creator<MgmSignUpRequest> CREATOR = new Creator<MgmSignUpRequest>() {
        @Override
        public MgmSignUpRequest createFromParcel(Parcel in) {
            return new MgmSignUpRequest(in);
        }

        @Override
        public MgmSignUpRequest[] newArray(int size) {
            return new MgmSignUpRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must line up with a read in the Parcel constructor, or values shift into
        // neighbouring fields. For example, dropping Gender here alone would put the Otp value
        // into Gender on the receiving side.
        dest.writeString(Mobile);
        dest.writeString(Email);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(Gender);
        dest.writeString(Otp);
        dest.writeString(Password);
        dest.writeString(OtpReference);
        dest.writeString(type);
        dest.writeString(AuthId);
    }
}
