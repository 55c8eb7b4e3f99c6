/*
 * Builds the body of an address request: callers fill eight exposed string fields through the
 * setters, and the @Expose marks let a Gson that honours them serialize only those fields. It
 * shares AddressModel's address fields but has no Type, Id or Email. Its parcel order also
 * differs, with FullName last instead of second, so the parcels of the two classes cannot be read
 * as each other.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class AddressRequestModel extends Request implements Parcelable {

    public AddressRequestModel() {
    }

    @Expose
    public String ContactNo;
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
    @Expose
    public String FullName;

    /**
     * Reads in the order writeToParcel writes, ContactNo first and FullName last; the two lists
     * must stay aligned field for field.
     */
    public AddressRequestModel(Parcel in) {
        ContactNo = in.readString();
        Address1 = in.readString();
        Address2 = in.readString();
        Landmark = in.readString();
        City = in.readString();
        State = in.readString();
        Pincode = in.readString();
        FullName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Eight strings, none checked here, so null values pass through and come back as null.
        parcel.writeString(ContactNo);
        parcel.writeString(Address1);
        parcel.writeString(Address2);
        parcel.writeString(Landmark);
        parcel.writeString(City);
        parcel.writeString(State);
        parcel.writeString(Pincode);
        parcel.writeString(FullName);
    }

    public static final Creator<AddressRequestModel> CREATOR = new Creator<AddressRequestModel>() {
        @Override
        public AddressRequestModel createFromParcel(Parcel in) {
            return new AddressRequestModel(in);
        }

        @Override
        public AddressRequestModel[] newArray(int size) {
            return new AddressRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Landmark has no setter, so it stays null unless it is assigned directly or restored from a
     * parcel.
     */
    public void setContactNo(String number) {
        ContactNo = number;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setPincode(String pincode) {
        Pincode = pincode;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setState(String state) {
        State = state;
    }
}
