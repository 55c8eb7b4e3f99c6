/*
 * Carries a member's profile and account details as plain strings so the record can be passed
 * between Android components inside a Parcel. The Parcel constructor and writeToParcel must handle
 * the fields in the same order, and CREATOR lets the platform rebuild an instance from a parcel.
 * After unparcelling, the rest of the app reads the profile through the getters.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyOtpResponseModel implements Parcelable {

    /**
     * Every value is held as a String, including ones that look numeric or boolean such as
     * TotalAccruedPoints, DefaultPointRate, IsActiveMember and editable, so callers must parse
     * them themselves. A field written as null is read back as null.
     */
    private String region, TotalAccruedPoints, maritalStatus, password, version,
            level2, level3, DefaultPointRate, username, title, gender, workPhone,
            updateIdentifier, middleName, zip, editable, creationDate, requestSource, category,
            nationality, createdBy, company, lastModifiedBy, lastModifiedDate, level1, IsActiveMember,
            channel, firstName, lastName, uniqueCustomerId, designation, bankBranchCode, level1Name,
            level2Name, level3Name, addressLine1, addressLine2, city, country, pincode,
            homePhone, mobile, email, dateOfBirth, state, anniversaryDate, enrolmentDate;

    /**
     * A Parcel is a flat stream with no field names, so each readString takes the next value in
     * sequence. This read order must match the write order in writeToParcel exactly. If a field is
     * added or moved in only one of the two methods, every later field picks up its neighbour's
     * value, for example enrolmentDate receiving anniversaryDate.
     */
    public VerifyOtpResponseModel(Parcel in) {
        region = in.readString();
        TotalAccruedPoints = in.readString();
        maritalStatus = in.readString();
        password = in.readString();
        version = in.readString();
        level2 = in.readString();
        level3 = in.readString();
        DefaultPointRate = in.readString();
        username = in.readString();
        title = in.readString();
        gender = in.readString();
        workPhone = in.readString();
        updateIdentifier = in.readString();
        middleName = in.readString();
        zip = in.readString();
        editable = in.readString();
        creationDate = in.readString();
        requestSource = in.readString();
        category = in.readString();
        nationality = in.readString();
        createdBy = in.readString();
        company = in.readString();
        lastModifiedBy = in.readString();
        lastModifiedDate = in.readString();
        level1 = in.readString();
        IsActiveMember = in.readString();
        channel = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        uniqueCustomerId = in.readString();
        designation = in.readString();
        bankBranchCode = in.readString();
        level1Name = in.readString();
        level2Name = in.readString();
        level3Name = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        city = in.readString();
        country = in.readString();
        pincode = in.readString();
        homePhone = in.readString();
        mobile = in.readString();
        email = in.readString();
        dateOfBirth = in.readString();
        state = in.readString();
        anniversaryDate = in.readString();
        enrolmentDate = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the object, so it
     * must keep that name and stay public. createFromParcel passes the parcel to the matching
     * constructor.
     */
    public static final Creator<VerifyOtpResponseModel> CREATOR = new Creator<VerifyOtpResponseModel>() {
        @Override
        public VerifyOtpResponseModel createFromParcel(Parcel in) {
            return new VerifyOtpResponseModel(in);
        }

        @Override
        public VerifyOtpResponseModel[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the platform
            // fills them itself.
            return new VerifyOtpResponseModel[size];
        }
    };

    /**
     * Zero means the parcel holds no file descriptors or other special objects, which fits because
     * only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same sequence the Parcel constructor reads them. When a field is
     * added, it must go into both methods at the same position so the two stay aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region);
        dest.writeString(TotalAccruedPoints);
        dest.writeString(maritalStatus);
        dest.writeString(password);
        dest.writeString(version);
        dest.writeString(level2);
        dest.writeString(level3);
        dest.writeString(DefaultPointRate);
        dest.writeString(username);
        dest.writeString(title);
        dest.writeString(gender);
        dest.writeString(workPhone);
        dest.writeString(updateIdentifier);
        dest.writeString(middleName);
        dest.writeString(zip);
        dest.writeString(editable);
        dest.writeString(creationDate);
        dest.writeString(requestSource);
        dest.writeString(category);
        dest.writeString(nationality);
        dest.writeString(createdBy);
        dest.writeString(company);
        dest.writeString(lastModifiedBy);
        dest.writeString(lastModifiedDate);
        dest.writeString(level1);
        dest.writeString(IsActiveMember);
        dest.writeString(channel);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(uniqueCustomerId);
        dest.writeString(designation);
        dest.writeString(bankBranchCode);
        dest.writeString(level1Name);
        dest.writeString(level2Name);
        dest.writeString(level3Name);
        dest.writeString(addressLine1);
        dest.writeString(addressLine2);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(pincode);
        dest.writeString(homePhone);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(dateOfBirth);
        dest.writeString(state);
        dest.writeString(anniversaryDate);
        dest.writeString(enrolmentDate);
    }

    /**
     * Only the address, contact, date, level-name, designation, bank-branch and customer-id fields
     * have getters. The remaining fields, such as password or TotalAccruedPoints, can only be
     * reached inside this class or by writing the object to a parcel.
     */
    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public String getBankBranchCode() {
        return bankBranchCode;
    }

    public String getCountry() {
        return country;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmail() {
        return email;
    }

    public String getEnrolmentDate() {
        return enrolmentDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLevel1Name() {
        return level1Name;
    }

    public String getLevel2Name() {
        return level2Name;
    }

    public String getLevel3Name() {
        return level3Name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPincode() {
        return pincode;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }
}
