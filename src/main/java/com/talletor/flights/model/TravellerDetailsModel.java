/*
 * Holds one traveller's identity and document data as plain strings and passes it between Android
 * components as a Parcelable. The Parcel constructor reads the fourteen strings in the order
 * writeToParcel writes them, which is not the order the fields are declared in. CREATOR calls that
 * constructor.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TravellerDetailsModel implements Parcelable {

    /**
     * All fields are public and may be null. Dates are kept as strings in whatever format the
     * caller supplies.
     */
    public String dob;
    public String expiryDate;
    public String firstName;
    public String idCardindex;
    public String idNumber;
    public String issueDate;
    public String issuePlace;
    public String lastName;
    public String middleName;
    public String nationality;
    public String passportNo;
    public String title;
    public String birthPlace;
    public String visaType;

    /**
     * Reads the title and name parts first, then date of birth and passport data, then ID,
     * nationality and birth place. A new field must be added at the same position here and in
     * writeToParcel.
     */
    public TravellerDetailsModel(Parcel in) {
        title = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        dob = in.readString();
        passportNo = in.readString();
        expiryDate = in.readString();
        visaType = in.readString();
        issueDate = in.readString();
        issuePlace = in.readString();

        idNumber = in.readString();
        idCardindex = in.readString();
        nationality = in.readString();
        birthPlace = in.readString();
    }

    /**
     * writeString accepts null and readString returns it as null, so unset fields survive the
     * round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(dob);
        dest.writeString(passportNo);
        dest.writeString(expiryDate);
        dest.writeString(visaType);
        dest.writeString(issueDate);
        dest.writeString(issuePlace);

        dest.writeString(idNumber);
        dest.writeString(idCardindex);
        dest.writeString(nationality);
        dest.writeString(birthPlace);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TravellerDetailsModel> CREATOR = new Creator<TravellerDetailsModel>() {
        @Override
        public TravellerDetailsModel createFromParcel(Parcel in) {
            return new TravellerDetailsModel(in);
        }

        @Override
        public TravellerDetailsModel[] newArray(int size) {
            return new TravellerDetailsModel[size];
        }
    };

    public String getDob() {
        return dob;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdCardindex() {
        return idCardindex;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getIssuePlace() {
        return issuePlace;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPassportNo() {
        return passportNo;
    }
}
