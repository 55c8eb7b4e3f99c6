/*
 * Holds one saved address as eleven public string fields and lets it be passed as a Parcel.
 * writeToParcel and the Parcel constructor go through the fields in the same fixed order, from
 * Type to Email, so each string read back lands in the field it was written from. The getters only
 * return fields, and the only declared constructor takes a Parcel.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressModel implements Parcelable {

    public String Type;
    public String FullName;
    public String ContactNo;
    public String Address1;
    public String Address2;
    public String Landmark;
    public String City;
    public String State;
    public String Pincode;
    public String Id;
    public String Email;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Eleven strings in a fixed order: a new field has to go in at the same position here and
        // in the Parcel constructor, or every later field shifts into the wrong member.
        parcel.writeString(Type);
        parcel.writeString(FullName);
        parcel.writeString(ContactNo);
        parcel.writeString(Address1);
        parcel.writeString(Address2);
        parcel.writeString(Landmark);
        parcel.writeString(City);
        parcel.writeString(State);
        parcel.writeString(Pincode);
        parcel.writeString(Id);
        parcel.writeString(Email);
    }

    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel wrote, and a string written as null comes back as
     * null.
     */
    public AddressModel(Parcel in) {
        Type = in.readString();
        FullName = in.readString();
        ContactNo = in.readString();
        Address1 = in.readString();
        Address2 = in.readString();
        Landmark = in.readString();
        City = in.readString();
        State = in.readString();
        Pincode = in.readString();
        Id = in.readString();
        Email = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public String getCity() {
        return City;
    }

    public String getState() {
        return State;
    }

    public String getPincode() {
        return Pincode;
    }

    public String getId() {
        return Id;
    }

    public String getAddress1() {
        return Address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public String getFullName() {
        return FullName;
    }

}
