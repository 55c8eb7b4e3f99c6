/*
 * Holds a hotel's phone, fax, email and website as four strings and carries them in a parcel,
 * nested inside BasicInfo through writeParcelable and readParcelable. The public parcel
 * constructor is the only constructor. It reads the four strings in the same order writeToParcel
 * writes them: Phone, Fax, Email, Website.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunicationInfo implements Parcelable {
    private String Phone;
    private String Fax;
    private String Email;
    private String Website;

    public static final Creator<CommunicationInfo> CREATOR = new Creator<CommunicationInfo>() {
        @Override
        public CommunicationInfo createFromParcel(Parcel in) {
            return new CommunicationInfo(in);
        }

        @Override
        public CommunicationInfo[] newArray(int size) {
            return new CommunicationInfo[size];
        }
    };

    public String getEmail() {
        return Email;
    }

    public String getFax() {
        return Fax;
    }

    public String getPhone() {
        return Phone;
    }

    public String getWebsite() {
        return Website;
    }

    public void setEmail( String email) {
        Email = email;
    }

    public void setFax( String fax) {
        Fax = fax;
    }

    public void setPhone( String phone) {
        Phone = phone;
    }

    public void setWebsite( String website) {
        Website = website;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Phone);
        dest.writeString(Fax);
        dest.writeString(Email);
        dest.writeString(Website);
    }

    public CommunicationInfo(Parcel in) {
        Phone = in.readString();
        Fax = in.readString();
        Email = in.readString();
        Website = in.readString();
    }
}
