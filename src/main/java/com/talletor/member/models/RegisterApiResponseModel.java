/*
 * Holds a registration lookup result: name parts, a customer id, and arrays of email addresses and
 * mobile numbers. It also holds the selected email, mobile and user name, which have setters so
 * they can be filled in after construction. As a Parcelable, writeToParcel and the Parcel
 * constructor share one field order, and the only declared constructor takes a Parcel.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterApiResponseModel implements Parcelable {

    public String firstName;
    public String middleName;
    public String lastName;
    /**
     * May hold several addresses; selectedEmailId is a separate field, and nothing here ties it to
     * an entry of this array.
     */
    public String[] email;
    public String[] mobile;
    public String uniqueCustomerId;
    public String selectedMobileNo;
    public String selectedEmailId;
    public String userName;

    public String[] getEmail() {
        return email;
    }

    public String[] getMobile() {
        return mobile;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public String getSelectedMobileNo() {
        return selectedMobileNo;
    }

    public void setSelectedMobileNo(String selectedMobileNo) {
        this.selectedMobileNo = selectedMobileNo;
    }

    public String getSelectedEmailId() {
        return selectedEmailId;
    }

    public void setSelectedEmailId(String selectedEmailId) {
        this.selectedEmailId = selectedEmailId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is the three name parts, uniqueCustomerId, the two arrays, then the three selected
     * values. writeStringArray records the length before the items, so a null array comes back as
     * null and an empty one as empty.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(firstName);
        parcel.writeString(middleName);
        parcel.writeString(lastName);
        parcel.writeString(uniqueCustomerId);
        parcel.writeStringArray(email);
        parcel.writeStringArray(mobile);
        parcel.writeString(selectedMobileNo);
        parcel.writeString(selectedEmailId);
        parcel.writeString(userName);
    }

    public static final Creator<RegisterApiResponseModel> CREATOR = new Creator<RegisterApiResponseModel>() {

        @Override
        public RegisterApiResponseModel createFromParcel(Parcel source) {
            return new RegisterApiResponseModel(source);
        }

        @Override
        public RegisterApiResponseModel[] newArray(int size) {
            return new RegisterApiResponseModel[size];
        }
    };

    /**
     * createStringArray rebuilds each array from the length it reads, mirroring writeStringArray
     * on the write side.
     */
    public RegisterApiResponseModel(Parcel parcel) {
        firstName = parcel.readString();
        middleName = parcel.readString();
        lastName = parcel.readString();
        uniqueCustomerId = parcel.readString();
        email = parcel.createStringArray();
        mobile = parcel.createStringArray();
        selectedMobileNo = parcel.readString();
        selectedEmailId = parcel.readString();
        userName = parcel.readString();
    }
}
