/*
 * Holds one person's contact details as nine public strings, which Gson reads and writes by field
 * name and which Android can pass between components as a Parcelable. writeToParcel writes the
 * nine strings in one fixed order, and the Parcel constructor reads them back in that same order.
 * Any field added, removed or reordered must change in both places, or values land in the wrong
 * field. The public fields and the getter and setter pairs reach the same state. CREATOR is what
 * the framework calls to rebuild an instance from a parcel.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class  CompareContactDetails implements Parcelable {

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
     * A Parcel is a positional stream with no field names, so this read order must match
     * writeToParcel exactly. All nine values are strings, so a mismatch is not caught and would
     * silently shift values between fields.
     */
    public CompareContactDetails(Parcel in) {
        Prefix = in.readString();
        FullName = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Mobile = in.readString();
        Telephone = in.readString();
        Email = in.readString();
        Nationality = in.readString();
    }

    /**
     * The framework uses createFromParcel to unparcel a single instance and newArray to build
     * typed arrays of this class.
     */
    public static final Creator<CompareContactDetails> CREATOR = new Creator<CompareContactDetails>() {
        @Override
        public CompareContactDetails createFromParcel(Parcel in) {
            return new CompareContactDetails(in);
        }

        @Override
        public CompareContactDetails[] newArray(int size) {
            return new CompareContactDetails[size];
        }
    };

    /**
     * Leaves all nine fields null until setters or deserialisation fill them.
     */
    public CompareContactDetails() {

    }

    public String getPrefix() {
        return Prefix;
    }

    public void setPrefix(String Prefix) {
        this.Prefix = Prefix;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String FirstName) {
        this.FirstName = FirstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String MiddleName) {
        this.MiddleName = MiddleName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String LastName) {
        this.LastName = LastName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String Nationality) {
        this.Nationality = Nationality;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, and the constructor's readString returns null for it, so unset
     * fields survive a round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Prefix);
        dest.writeString(FullName);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeString(Mobile);
        dest.writeString(Telephone);
        dest.writeString(Email);
        dest.writeString(Nationality);
    }

    /**
     * Static accessor for the same CREATOR instance.
     */
    public static Creator<CompareContactDetails> getCREATOR() {
        return CREATOR;
    }

}
