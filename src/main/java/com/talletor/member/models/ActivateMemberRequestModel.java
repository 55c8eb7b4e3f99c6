/*
 * Member activation request whose 48 private String fields, each marked @Expose for Gson, are
 * filled through setters and can be passed between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel move all 48 in one fixed order, region first and editable last.
 * That shared order is what lets a copy read back correctly. Only 24 fields have setters; in this
 * class the rest are assigned only by the Parcel constructor.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

/**
 * writeToParcel covers only the fields declared in this class, not anything Request may hold.
 */
public class ActivateMemberRequestModel extends Request implements Parcelable {

    /**
     * CREATOR is the static field the Android Parcel system looks up by name to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates the typed
     * array.
     */
    public static final Creator<ActivateMemberRequestModel> CREATOR = new Creator<ActivateMemberRequestModel>() {
        @Override
        public ActivateMemberRequestModel createFromParcel(Parcel in) {
            return new ActivateMemberRequestModel(in);
        }

        @Override
        public ActivateMemberRequestModel[] newArray(int size) {
            return new ActivateMemberRequestModel[size];
        }
    };
    @Expose
    private String region;
    @Expose
    private String dateOfBirth;
    @Expose
    private String state;
    @Expose
    private String designation;
    @Expose
    private String enrolmentDate;
    /**
     * Under Gson's default naming the field name is used as the JSON key exactly as written, so
     * TotalAccruedPoints, DefaultPointRate and IsActiveMember keep their capital first letters.
     * Renaming any field changes its request key.
     */
    @Expose
    private String TotalAccruedPoints;
    @Expose
    private String maritalStatus;
    @Expose
    private String homePhone;
    @Expose
    private String password;
    @Expose
    private String version;
    @Expose
    private String city;
    @Expose
    private String DefaultPointRate;
    @Expose
    private String username;
    @Expose
    private String title;
    @Expose
    private String level1;
    @Expose
    private String gender;
    @Expose
    private String workPhone;
    @Expose
    private String firstName;
    /**
     * updateIdentifier, version and the creation and last-modified fields have no setter either;
     * here they are filled only when the object is rebuilt from a Parcel.
     */
    @Expose
    private String updateIdentifier;
    @Expose
    private String bankBranchCode;
    @Expose
    private String middleName;
    @Expose
    private String zip;
    @Expose
    private String lastName;
    @Expose
    private String anniversaryDate;
    @Expose
    private String email1;
    @Expose
    private String addressLine2;
    /**
     * otp, otpReference and oStatus have no setter here, so they stay null in a request built with
     * the no-arg constructor.
     */
    @Expose
    private String otp;
    @Expose
    private String otpReference;
    @Expose
    private String oStatus;
    @Expose
    private String addressLine1;
    @Expose
    private String country;
    @Expose
    private String pincode;
    @Expose
    private String uniqueCustomerId;
    @Expose
    private String creationDate;
    @Expose
    private String requestSource;
    @Expose
    private String category;
    @Expose
    private String nationality;
    @Expose
    private String createdBy;
    @Expose
    private String company;
    @Expose
    private String lastModifiedBy;
    @Expose
    private String lastModifiedDate;
    @Expose
    private String level1Name;
    @Expose
    private String IsActiveMember;
    @Expose
    private String channel;
    @Expose
    private String mobile;
    @Expose
    private String level2Name;
    @Expose
    private String level3Name;
    @Expose
    private String editable;

    /**
     * Leaves every field null; callers set what they need before sending.
     */
    public ActivateMemberRequestModel() {
    }

    /**
     * Reads strictly in writeToParcel's order, and adding, removing or moving a field on one side
     * alone shifts every later value. For example, removing the dateOfBirth read here would load
     * dateOfBirth's text into state and state's text into designation. Null strings come back as
     * null.
     */
    public ActivateMemberRequestModel(Parcel in) {
        region = in.readString();
        dateOfBirth = in.readString();
        state = in.readString();
        designation = in.readString();
        enrolmentDate = in.readString();
        TotalAccruedPoints = in.readString();
        maritalStatus = in.readString();
        homePhone = in.readString();
        password = in.readString();
        version = in.readString();
        city = in.readString();
        DefaultPointRate = in.readString();
        username = in.readString();
        title = in.readString();
        level1 = in.readString();
        gender = in.readString();
        workPhone = in.readString();
        firstName = in.readString();
        updateIdentifier = in.readString();
        bankBranchCode = in.readString();
        middleName = in.readString();
        zip = in.readString();
        lastName = in.readString();
        anniversaryDate = in.readString();
        email1 = in.readString();
        addressLine2 = in.readString();
        otp = in.readString();
        otpReference = in.readString();
        oStatus = in.readString();
        addressLine1 = in.readString();
        country = in.readString();
        pincode = in.readString();
        uniqueCustomerId = in.readString();
        creationDate = in.readString();
        requestSource = in.readString();
        category = in.readString();
        nationality = in.readString();
        createdBy = in.readString();
        company = in.readString();
        lastModifiedBy = in.readString();
        lastModifiedDate = in.readString();
        level1Name = in.readString();
        IsActiveMember = in.readString();
        channel = in.readString();
        mobile = in.readString();
        level2Name = in.readString();
        level3Name = in.readString();
        editable = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; each field is written as a string, null included, mirroring the Parcel
     * constructor slot for slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region);
        dest.writeString(dateOfBirth);
        dest.writeString(state);
        dest.writeString(designation);
        dest.writeString(enrolmentDate);
        dest.writeString(TotalAccruedPoints);
        dest.writeString(maritalStatus);
        dest.writeString(homePhone);
        dest.writeString(password);
        dest.writeString(version);
        dest.writeString(city);
        dest.writeString(DefaultPointRate);
        dest.writeString(username);
        dest.writeString(title);
        dest.writeString(level1);
        dest.writeString(gender);
        dest.writeString(workPhone);
        dest.writeString(firstName);
        dest.writeString(updateIdentifier);
        dest.writeString(bankBranchCode);
        dest.writeString(middleName);
        dest.writeString(zip);
        dest.writeString(lastName);
        dest.writeString(anniversaryDate);
        dest.writeString(email1);
        dest.writeString(addressLine2);
        dest.writeString(otp);
        dest.writeString(otpReference);
        dest.writeString(oStatus);
        dest.writeString(addressLine1);
        dest.writeString(country);
        dest.writeString(pincode);
        dest.writeString(uniqueCustomerId);
        dest.writeString(creationDate);
        dest.writeString(requestSource);
        dest.writeString(category);
        dest.writeString(nationality);
        dest.writeString(createdBy);
        dest.writeString(company);
        dest.writeString(lastModifiedBy);
        dest.writeString(lastModifiedDate);
        dest.writeString(level1Name);
        dest.writeString(IsActiveMember);
        dest.writeString(channel);
        dest.writeString(mobile);
        dest.writeString(level2Name);
        dest.writeString(level3Name);
        dest.writeString(editable);
    }

    /**
     * Setters like this one store the value as given, with no trimming or checks; passing null
     * clears the field.
     */
    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * The password is held as a plain String field and is parceled along with every other field.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * Dates are plain strings and no format is imposed here, so the caller decides the layout that
     * is sent.
     */
    public void setEnrolmentDate(String enrolmentDate) {
        this.enrolmentDate = enrolmentDate;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public void setBankBranchCode(String bankBranchCode) {
        this.bankBranchCode = bankBranchCode;
    }

    /**
     * The field, and so the JSON key, is email1, whereas CreateProfileRequestModel uses email.
     */
    public void setEmail1(String email1) {
        this.email1 = email1;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setLevel2Name(String level2Name) {
        this.level2Name = level2Name;
    }

    /**
     * Only the level names have setters; the level1 field itself has none.
     */
    public void setLevel1Name(String level1Name) {
        this.level1Name = level1Name;
    }

    public void setLevel3Name(String level3Name) {
        this.level3Name = level3Name;
    }

    /**
     * mobile, homePhone and workPhone are separate fields, and only mobile and homePhone have
     * setters.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    /**
     * editable is text, not a boolean, so whatever string is set is sent verbatim.
     */
    public void setEditable(String editable) {
        this.editable = editable;
    }
}
