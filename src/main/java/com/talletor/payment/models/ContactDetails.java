/*
 * Value object for one person's contact fields: name parts, email, telephone and mobile. It is
 * filled through setters and has no getters, so the values leave the object only through Gson, via
 * the @Expose fields, or through the parcel. CreateOrderRequestModel carries a list of these and
 * parcels them with writeTypedList.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ContactDetails implements Parcelable {

    @Expose private String MiddleName;
    @Expose private String Email;
    @Expose private String Telephone;
    @Expose private String Mobile;
    @Expose private String FirstName;
    @Expose private String Prefix;
    @Expose private String LastName;

    public ContactDetails() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MiddleName);
        dest.writeString(this.Email);
        dest.writeString(this.Telephone);
        dest.writeString(this.Mobile);
        dest.writeString(this.FirstName);
        dest.writeString(this.Prefix);
        dest.writeString(this.LastName);
    }

    public ContactDetails(Parcel in) {
        this.MiddleName = in.readString();
        this.Email = in.readString();
        this.Telephone = in.readString();
        this.Mobile = in.readString();
        this.FirstName = in.readString();
        this.Prefix = in.readString();
        this.LastName = in.readString();
    }

    /**
     * Used by Parcel.createTypedArrayList in CreateOrderRequestModel to rebuild each element of
     * its contact list.
     */
    public static final Parcelable.Creator<ContactDetails> CREATOR = new Parcelable.Creator<ContactDetails>() {
        @Override
        public ContactDetails createFromParcel(Parcel source) {
            return new ContactDetails(source);
        }

        @Override
        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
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

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }
}
