/*
 * Holds one person's contact and postal details as eleven string fields that Gson can serialize
 * and Android can pass between components as a Parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so the two methods must change together.
 * GiftCardRequest embeds two instances of it, one for billing and one for shipping.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Address implements Parcelable {

    @Expose
    public String Type;

    @Expose
    public String FirstName;

    @Expose
    public String LastName;

    @Expose
    public String ContactNo;

    @Expose
    public String Email;

    @Expose
    public String Address1;

    @Expose
    public String Address2;

    @Expose
    public String Landmark;

    @Expose
    public String City;

    @Expose
    public String State;

    @Expose
    public String Pincode;

    public Address() {
    }

    /**
     * Reads the strings back in the same order writeToParcel wrote them, Type first and Pincode
     * last; swapping two lines would silently put, say, City into State. A field written as null
     * comes back as null.
     */
    public Address(Parcel in) {
        Type = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        ContactNo = in.readString();
        Email = in.readString();
        Address1 = in.readString();
        Address2 = in.readString();
        Landmark = in.readString();
        City = in.readString();
        State = in.readString();
        Pincode = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Address objects and arrays from a Parcel; newArray returns
     * an array whose slots are all null.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Type, LastName and Landmark have no setter here and are assigned through their public
     * fields.
     */
    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public void setState(String state) {
        State = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven fields in the order the Parcel constructor reads them; flags is not used
     * because every field is a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Type);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(ContactNo);
        dest.writeString(Email);
        dest.writeString(Address1);
        dest.writeString(Address2);
        dest.writeString(Landmark);
        dest.writeString(City);
        dest.writeString(State);
        dest.writeString(Pincode);
    }
}
