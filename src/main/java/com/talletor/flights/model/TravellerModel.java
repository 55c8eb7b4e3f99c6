/*
 * Carries one passenger's booking data: flags for which fields are required, seat and meal
 * preferences, passport and contact details, and lists of passport, frequent-flyer and ID entries.
 * Gson fills the fields and uses each field's own name as the JSON key, except for the three
 * lists, which name their keys with @SerializedName. Between Android components it travels as a
 * Parcelable, and CREATOR calls the Parcel constructor. Getters and setters cover the passport,
 * name, date-of-birth and nationality fields and the ID list. Fields such as the contact details
 * are reached only through their public fields.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/*
 * Traveler model class contains all details about traveller details
 * */

public class TravellerModel implements Parcelable {

    @Expose
    public int Index;
    /**
     * A flag that the JSON omits stays false.
     */
    @Expose
    public boolean IsPassportRequired;
    @Expose
    public boolean IsNationalityRequired;
    /**
     * String fields stay null when the JSON omits them, and a null is kept through a Parcel round
     * trip.
     */
    @Expose
    public String SeatPreference;
    @Expose
    public String MealPreference;
    @Expose
    public String SpecialRequest;
    /**
     * PaxId is an int like Index, and both are parcelled as four-byte ints, not as nullable
     * values.
     */
    @Expose
    public int PaxId;
    @Expose
    public String PassportNumber;
    @Expose
    public String PassportIssueDate;
    @Expose
    public String PassportExpiryDate;
    @Expose
    public String PassportPlaceOfIssue;
    @Expose
    public boolean IsHandicapped;
    @Expose
    public boolean IsECNR;
    @Expose
    public boolean IsActive;
    @Expose
    public String Gender;
    @Expose
    public String DateOfBirth;
    @Expose
    public String PaxType;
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
    @Expose
    public boolean IsBirthCountryRequired;
    @Expose
    public boolean IsPoiDetailListRequired;
    @Expose
    public String BirthCountry;
    /**
     * The three lists start null and stay null when the JSON omits them.
     */
    @Expose
    @SerializedName("PassportDetails")
    public ArrayList<PassportDetailsModel> PassportDetails = null;
    @Expose
    @SerializedName("FFPDetails")
    public ArrayList<FFPDetailsModel> FFPDetails = null;
    @Expose
    @SerializedName("PoiDetailList")
    public ArrayList<PoiDetailListModel> PoiDetailList = null;

    public boolean isPassportRequired() {
        return IsPassportRequired;
    }

    public boolean isNationalityRequired() {
        return IsNationalityRequired;
    }

    public boolean isBirthCountryRequired() {
        return IsBirthCountryRequired;
    }

    public boolean isPoiDetailListRequired() {
        return IsPoiDetailListRequired;
    }

    /**
     * Returns the stored list, not a copy, so changes made by the caller show up in this model.
     */
    public ArrayList<PoiDetailListModel> getPoiDetailList() {
        return PoiDetailList;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public String getPassportIssueDate() {
        return PassportIssueDate;
    }

    public String getPassportExpiryDate() {
        return PassportExpiryDate;
    }

    public String getPassportPlaceOfIssue() {
        return PassportPlaceOfIssue;
    }

    public String getPaxType() {
        return PaxType;
    }

    public String getNationality() {
        return Nationality;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    /**
     * Replaces the list reference outright. Passing null clears it, and that null is kept through
     * a Parcel round trip.
     */
    public void setPoiDetailList(ArrayList<PoiDetailListModel> poiDetailList) {
        PoiDetailList = poiDetailList;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        PassportIssueDate = passportIssueDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        PassportExpiryDate = passportExpiryDate;
    }

    public void setPassportPlaceOfIssue(String passportPlaceOfIssue) {
        PassportPlaceOfIssue = passportPlaceOfIssue;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    public void setBirthCountry(String birthCountry) {
        BirthCountry = birthCountry;
    }

    /**
     * The Parcel layout is: Index, two flags, three strings, then PaxId, four passport strings,
     * three flags, eleven strings, two flags, BirthCountry and the passport, frequent-flyer and ID
     * lists. writeToParcel must produce this same sequence one for one, or every value after the
     * first mismatch is misread.
     */
    public TravellerModel(Parcel in) {
        Index = in.readInt();
        // Each flag is read as one byte, and any nonzero value counts as true.
        IsPassportRequired = in.readByte() != 0;
        IsNationalityRequired = in.readByte() != 0;
        SeatPreference = in.readString();
        MealPreference = in.readString();
        SpecialRequest = in.readString();
        PaxId = in.readInt();
        PassportNumber = in.readString();
        PassportIssueDate = in.readString();
        PassportExpiryDate = in.readString();
        PassportPlaceOfIssue = in.readString();
        IsHandicapped = in.readByte() != 0;
        IsECNR = in.readByte() != 0;
        IsActive = in.readByte() != 0;
        Gender = in.readString();
        DateOfBirth = in.readString();
        PaxType = in.readString();
        Prefix = in.readString();
        FullName = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Mobile = in.readString();
        Telephone = in.readString();
        Email = in.readString();
        Nationality = in.readString();
        IsBirthCountryRequired = in.readByte() != 0;
        IsPoiDetailListRequired = in.readByte() != 0;
        BirthCountry = in.readString();
        // Each list is read as a count followed by that many elements, built by the element type's
        // own CREATOR. A count of -1 gives null rather than an empty list.
        PassportDetails = in.createTypedArrayList(PassportDetailsModel.CREATOR);
        FFPDetails = in.createTypedArrayList(FFPDetailsModel.CREATOR);
        PoiDetailList = in.createTypedArrayList(PoiDetailListModel.CREATOR);
    }

    /**
     * The write order mirrors the constructor exactly. Strings and lists may be null, and each
     * boolean takes one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Index);
        // A flag becomes 1 for true and 0 for false, matching the nonzero test on the read side.
        dest.writeByte((byte) (IsPassportRequired ? 1 : 0));
        dest.writeByte((byte) (IsNationalityRequired ? 1 : 0));
        dest.writeString(SeatPreference);
        dest.writeString(MealPreference);
        dest.writeString(SpecialRequest);
        dest.writeInt(PaxId);
        dest.writeString(PassportNumber);
        dest.writeString(PassportIssueDate);
        dest.writeString(PassportExpiryDate);
        dest.writeString(PassportPlaceOfIssue);
        dest.writeByte((byte) (IsHandicapped ? 1 : 0));
        dest.writeByte((byte) (IsECNR ? 1 : 0));
        dest.writeByte((byte) (IsActive ? 1 : 0));
        dest.writeString(Gender);
        dest.writeString(DateOfBirth);
        dest.writeString(PaxType);
        dest.writeString(Prefix);
        dest.writeString(FullName);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeString(Mobile);
        dest.writeString(Telephone);
        dest.writeString(Email);
        dest.writeString(Nationality);
        dest.writeByte((byte) (IsBirthCountryRequired ? 1 : 0));
        dest.writeByte((byte) (IsPoiDetailListRequired ? 1 : 0));
        dest.writeString(BirthCountry);
        // writeTypedList calls each element's own writeToParcel, so every element class must keep
        // its own read and write orders in step, or this model's later fields are misread as well.
        dest.writeTypedList(PassportDetails);
        dest.writeTypedList(FFPDetails);
        dest.writeTypedList(PoiDetailList);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances and arrays of them from a Parcel, delegating to the Parcel
     * constructor.
     */
    public static final Creator<TravellerModel> CREATOR = new Creator<TravellerModel>() {
        @Override
        public TravellerModel createFromParcel(Parcel in) {
            return new TravellerModel(in);
        }

        @Override
        public TravellerModel[] newArray(int size) {
            return new TravellerModel[size];
        }
    };
}
