/*
 * Registration OTP request carrying an email, a first and last name, a mobile number, a unique
 * customer id and a type. Callers set these fields through the setters after using the empty
 * constructor. It is also a Parcelable, and its Parcel field order differs from the declaration
 * order.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class MgmRegistrationOtpRequest extends Request implements Parcelable {

    @Expose
    public String Email, FirstName, LastName,Mobile,uniqueCustomerId,Type;

    public MgmRegistrationOtpRequest(){}


    /**
     * The Parcel order is Email, Mobile, FirstName, LastName, uniqueCustomerId, Type, which
     * matches writeToParcel rather than the field declaration. For example, reading FirstName
     * before Mobile here would put the mobile number into FirstName.
     */
    public MgmRegistrationOtpRequest(Parcel in) {
        Email = in.readString();
        Mobile = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        uniqueCustomerId = in.readString();
        Type = in.readString();
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public static final Creator<MgmRegistrationOtpRequest> CREATOR = new Creator<MgmRegistrationOtpRequest>() {
        @Override
        public MgmRegistrationOtpRequest createFromParcel(Parcel in) {
            return new MgmRegistrationOtpRequest(in);
        }

        @Override
        public MgmRegistrationOtpRequest[] newArray(int size) {
            return new MgmRegistrationOtpRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; the order in which the fields are
        // declared does not matter to the Parcel.
        dest.writeString(Email);
        dest.writeString(Mobile);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(uniqueCustomerId);
        dest.writeString(Type);
    }
}
