/*
 * Holds a member profile in public fields and passes it between Android components as a
 * Parcelable. writeToParcel writes every field into a Parcel in one fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two methods
 * must change together. Nullable Integer, Double and Boolean fields travel with a leading marker
 * byte, strings go straight through writeString, and MembershipNo is written as a plain long. The
 * only declared constructor takes a Parcel.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileDetailModel implements Parcelable {
    public String emailID = "", address = "", addressLine1 = "", addressLine2 = "", addressLine3 = "", addressLine4 = "", Anniversarydate = "", AuthKey = "";
    /**
     * Boxed so it can be null; in the parcel format a presence byte comes before the double.
     */
    public Double AvailablePoints = 0.0;
    public String city = "";
    public Integer CityID;
    public String Company, country;
    public Integer CountryID;
    public String dateOfBirth, Designation, zip, firstName, gender, homeNumber;
    /**
     * Three-state flag (null, true or false), which the parcel code packs into a single byte.
     */
    public Boolean IsLive;
    public String LoginID, ShiptoName, AddrLine1, AddrLine2, email1, title;
    public String lastName;
    /**
     * Primitive, so it is never null and is written without a presence byte; an unset value is 0.
     */
    public long MembershipNo;
    public String middleName, mobile, Phone, Name, pinCode, PreferredCategory;
    public String Prefix, SecurityAnswer;
    public Integer SecurityQuestionID;
    public String Spousename, state;
    public Integer StateID;
    public String WorkPhone;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The Android framework uses this to rebuild instances and arrays from a Parcel;
     * createFromParcel leaves all reading to the Parcel constructor.
     */
    public static final Creator<ProfileDetailModel> CREATOR = new Creator<ProfileDetailModel>() {
        @Override
        public ProfileDetailModel createFromParcel(Parcel in) {
            return new ProfileDetailModel(in);
        }

        @Override
        public ProfileDetailModel[] newArray(int size) {
            return new ProfileDetailModel[size];
        }
    };

    /**
     * Returning 0 means the written form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. Each nullable wrapper is written as byte 0 for
     * null, or as byte 1 followed by the value. For example, CityID = 42 yields byte 1 then int
     * 42, and CityID = null yields byte 0 alone. Adding, removing or reordering a write without
     * the matching change in the Parcel constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailID);
        dest.writeString(address);
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(addressLine3);
        dest.writeString(addressLine4);
        dest.writeString(Anniversarydate);
        dest.writeString(AuthKey);
        if (AvailablePoints == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(AvailablePoints);
        }
        dest.writeString(city);
        if (CityID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(CityID);
        }
        dest.writeString(Company);
        dest.writeString(country);
        if (CountryID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(CountryID);
        }
        dest.writeString(dateOfBirth);
        dest.writeString(Designation);
        dest.writeString(zip);
        dest.writeString(firstName);
        dest.writeString(gender);
        dest.writeString(homeNumber);
        // Encodes null as 0, true as 1 and false as 2.
        dest.writeByte((byte) (IsLive == null ? 0 : IsLive ? 1 : 2));
        dest.writeString(lastName);
        dest.writeString(LoginID);
        dest.writeLong(MembershipNo);
        dest.writeString(middleName);
        dest.writeString(mobile);
        dest.writeString(Phone);
        dest.writeString(Name);
        dest.writeString(pinCode);
        dest.writeString(PreferredCategory);
        dest.writeString(Prefix);
        dest.writeString(SecurityAnswer);
        if (SecurityQuestionID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(SecurityQuestionID);
        }
        dest.writeString(Spousename);
        dest.writeString(state);
        if (StateID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(StateID);
        }
        dest.writeString(WorkPhone);
        // ShiptoName through title are written last even though they are declared earlier, and the
        // constructor reads them last too.
        dest.writeString(ShiptoName);
        dest.writeString(AddrLine1);
        dest.writeString(AddrLine2);
        dest.writeString(email1);
        dest.writeString(title);
    }

    /**
     * Parcel reads are positional, so this must read fields in exactly the order writeToParcel
     * wrote them. A Parcel written in any other order would put values into the wrong fields
     * without raising an error.
     */
    public ProfileDetailModel(Parcel in) {
        CityID = -1;
        Company = "";
        country = "";
        CountryID = 0;
        dateOfBirth = "";
        Designation = "";
        zip = "";
        firstName = "";
        gender = "";
        homeNumber = "";
        IsLive = false;
        lastName = "";
        MembershipNo = 0;
        middleName = "";
        mobile = "";
        Phone = "";
        Name = "";
        pinCode = "";
        PreferredCategory = "";
        Prefix = "";
        SecurityAnswer = "";
        SecurityQuestionID = 0;
        Spousename = "";
        state = "";
        StateID = -1;
        WorkPhone = "";
        emailID = in.readString();
        address = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        addressLine3 = in.readString();
        addressLine4 = in.readString();
        Anniversarydate = in.readString();
        AuthKey = in.readString();
        // The presence byte decides whether a double follows; 0 means nothing follows and the
        // field becomes null.
        if (in.readByte() == 0) {
            AvailablePoints = null;
        } else {
            AvailablePoints = in.readDouble();
        }
        city = in.readString();
        if (in.readByte() == 0) {
            CityID = null;
        } else {
            CityID = in.readInt();
        }
        Company = in.readString();
        country = in.readString();
        if (in.readByte() == 0) {
            CountryID = null;
        } else {
            CountryID = in.readInt();
        }
        dateOfBirth = in.readString();
        Designation = in.readString();
        zip = in.readString();
        firstName = in.readString();
        gender = in.readString();
        homeNumber = in.readString();
        // Byte 0 gives null, 1 gives true, and 2 (or any other nonzero byte) gives false,
        // mirroring the encoding in writeToParcel.
        byte tmpIsLive = in.readByte();
        IsLive = tmpIsLive == 0 ? null : tmpIsLive == 1;
        lastName = in.readString();
        LoginID = in.readString();
        // Read as a raw long with no presence byte, matching the write side.
        MembershipNo = in.readLong();
        middleName = in.readString();
        mobile = in.readString();
        Phone = in.readString();
        Name = in.readString();
        pinCode = in.readString();
        PreferredCategory = in.readString();
        Prefix = in.readString();
        SecurityAnswer = in.readString();
        if (in.readByte() == 0) {
            SecurityQuestionID = null;
        } else {
            SecurityQuestionID = in.readInt();
        }
        Spousename = in.readString();
        state = in.readString();
        if (in.readByte() == 0) {
            StateID = null;
        } else {
            StateID = in.readInt();
        }
        WorkPhone = in.readString();
        ShiptoName = in.readString();
        AddrLine1 = in.readString();
        AddrLine2 = in.readString();
        email1 = in.readString();
        title = in.readString();
    }
}
