/*
 * Holds a contact's name parts, phone numbers, email and nationality, filled through setters or by
 * Gson from its public exposed fields, and parcels them as nine strings. The Parcel constructor
 * and writeToParcel walk the fields in the same fixed order, Prefix first and Nationality last.
 * That order is the only thing tying a written value to the field it lands in.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ContactDetails implements Parcelable {
    /**
     * No SerializedName is given, so the JSON keys match these capitalized field names exactly.
     */
    @Expose
    public String Prefix;
    @Expose
    public String FullName;
    @Expose
    public String FirstName;
    @Expose
    public String MiddleName;
    @Expose
    public String LastName;
    @Expose
    public String Mobile;
    @Expose
    public String Telephone;
    @Expose
    public String Email;
    @Expose
    public String Nationality;

    /**
     * Leaves every field null until the setters or Gson fill them.
     */
    public ContactDetails() {
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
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

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }


    /**
     * Each readString returns whatever string was written at that position, null included, so a
     * new field must be inserted at the same place here and in writeToParcel.
     */
    public ContactDetails(Parcel in) {
        this.Prefix = in.readString();
        this.FullName = in.readString();
        this.FirstName = in.readString();
        this.MiddleName = in.readString();
        this.LastName = in.readString();
        this.Mobile = in.readString();
        this.Telephone = in.readString();
        this.Email = in.readString();
        this.Nationality = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Prefix);
        dest.writeString(this.FullName);
        dest.writeString(this.FirstName);
        dest.writeString(this.MiddleName);
        dest.writeString(this.LastName);
        dest.writeString(this.Mobile);
        dest.writeString(this.Telephone);
        dest.writeString(this.Email);
        dest.writeString(this.Nationality);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContactDetails> CREATOR = new Parcelable.Creator<ContactDetails>() {
        public ContactDetails createFromParcel(Parcel in) {
            return new ContactDetails(in);
        }

        public ContactDetails[] newArray(int size) {
            return new ContactDetails[size];
        }
    };
}
