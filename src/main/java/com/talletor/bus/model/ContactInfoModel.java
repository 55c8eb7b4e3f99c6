/*
 * Holds a booking contact's name parts, email and phone numbers, written as JSON by Gson and
 * passed between Android components as a Parcelable. The seven strings are written and read in one
 * fixed order, Title through Mobile.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ContactInfoModel implements Parcelable {

    @Expose
    public String Title;
    @Expose
    public String FirstName;
    @Expose
    public String MiddleName;
    @Expose
    public String LastName;
    @Expose
    public String Email;
    @Expose
    public String Phone;
    @Expose
    public String Mobile;

    /**
     * Starts with every field null. Callers fill it through the setters, and only email, first
     * name and mobile can be read back through getters.
     */
    public ContactInfoModel() {

    }

    public String getEmail() {
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getMobile() {
        return Mobile;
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

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeString(Email);
        dest.writeString(Phone);
        dest.writeString(Mobile);
    }

    /**
     * Reads the seven strings in the order writeToParcel wrote them; a null string written there
     * comes back as null.
     */
    public ContactInfoModel(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Email = in.readString();
        Phone = in.readString();
        Mobile = in.readString();
    }

    public static final Creator<ContactInfoModel> CREATOR = new Creator<ContactInfoModel>() {
        @Override
        public ContactInfoModel createFromParcel(Parcel in) {
            return new ContactInfoModel(in);
        }

        @Override
        public ContactInfoModel[] newArray(int size) {
            return new ContactInfoModel[size];
        }
    };
}
