/*
 * Holds one traveller's booking details: names, contact data, birth date, gender, passport fields,
 * preferences, flags for which details are required, and the FFPDetails, PassportDetails and
 * PoiDetailList lists. Gson fills the public fields, and callers read or change them either
 * directly or through the getters and setters. The object moves between Android components as a
 * Parcelable. The Parcel constructor must read every field in exactly the order that writeToParcel
 * writes it.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareTravellerModel implements Parcelable {

    /**
     * These three lists stay null when the JSON lacks their key, and the null is kept through the
     * parcel as well.
     */
    @SerializedName("FFPDetails")
    @Expose
    public ArrayList<CompareFFPDetailsModel> FFPDetails;
    @SerializedName("PassportDetails")
    @Expose
    public ArrayList<ComparePassportDetailsModel> PassportDetails;
    @SerializedName("PoiDetailList")
    @Expose
    public ArrayList<ComparePoiDetailListModel> PoiDetailList;

    @Expose
    public int Index;

    /**
     * Primitive boolean and int fields cannot be null. A key missing from the JSON leaves them
     * false or 0, so "absent" and "false" cannot be told apart.
     */
    @Expose
    public boolean IsBirthCountryRequired;
    @Expose
    public boolean IsPoiDetailListRequired;
    @Expose
    public String BirthCountry;
    @Expose
    public String Nationality;
    @Expose
    public String Email;
    @Expose
    public String Telephone;
    @Expose
    public String Mobile;
    @Expose
    public String LastName;
    @Expose
    public String MiddleName;
    @Expose
    public String FirstName;
    @Expose
    public String FullName;
    @Expose
    public String Prefix;
    @Expose
    public String PaxType;
    @Expose
    public String DateOfBirth;
    @Expose
    public String Gender;
    @Expose
    public boolean IsActive;
    @Expose
    public boolean IsECNR;
    @Expose
    public boolean IsHandicapped;
    @Expose
    public String PassportPlaceOfIssue;
    @Expose
    public String PassportExpiryDate;
    @Expose
    public String PassportIssueDate;
    @Expose
    public String PassportNumber;
    @Expose
    public int PaxId;
    @Expose
    public String SpecialRequest;
    @Expose
    public String MealPreference;
    @Expose
    public String SeatPreference;
    @Expose
    public boolean IsNationalityRequired;
    @Expose
    public boolean IsPassportRequired;

    public CompareTravellerModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is positional and differs from the field declaration order: Index
        // comes first, then the three lists, then the values below. The constructor must mirror
        // this step for step, and a new field must go in at the same position in both methods.
        dest.writeInt(Index);
        // writeTypedList marks a null list so it reads back as null, and each element writes
        // itself through its own writeToParcel.
        dest.writeTypedList(PoiDetailList);
        dest.writeTypedList(FFPDetails);
        dest.writeTypedList(PassportDetails);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the constructor
        // treats any nonzero byte as true.
        dest.writeByte((byte) (IsPassportRequired ? 1 : 0));
        dest.writeByte((byte) (IsNationalityRequired ? 1 : 0));
        // writeString keeps null, so a traveller with no seat preference reads back null rather
        // than an empty string.
        dest.writeString(SeatPreference);
        dest.writeString(MealPreference);
        dest.writeString(SpecialRequest);
        // PaxId is written with writeInt, between the preference strings and the passport strings.
        // Reading it with readString, or moving it in only one method, misaligns every field after
        // it.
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel read for read, and rebuilds each list through its element class's
     * CREATOR.
     */
    public CompareTravellerModel(Parcel in) {
        Index = in.readInt();
        PoiDetailList = in.createTypedArrayList(ComparePoiDetailListModel.CREATOR);
        FFPDetails = in.createTypedArrayList(CompareFFPDetailsModel.CREATOR);
        PassportDetails = in.createTypedArrayList(ComparePassportDetailsModel.CREATOR);
        // Passport comes before nationality here, matching the write order. The field declarations
        // list these two flags the other way round, which has no effect on the parcel.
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
        // The birth-country flag, then IsPoiDetailListRequired, then BirthCountry follow
        // Nationality exactly as written. A field appended later belongs after BirthCountry in
        // both methods.
        IsBirthCountryRequired = in.readByte() != 0;
        IsPoiDetailListRequired = in.readByte() != 0;
        BirthCountry = in.readString();
    }

    public static final Creator<CompareTravellerModel> CREATOR = new Creator<CompareTravellerModel>() {
        @Override
        public CompareTravellerModel createFromParcel(Parcel in) {
            return new CompareTravellerModel(in);
        }

        @Override
        public CompareTravellerModel[] newArray(int size) {
            return new CompareTravellerModel[size];
        }
    };

    public String getBirthCountry() {
        return BirthCountry;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getEmail() {
        return Email;
    }

    /**
     * The list getters and setters hand out and take the list references themselves, so a change
     * made through a returned list shows up in this traveller.
     */
    public ArrayList<CompareFFPDetailsModel> getFFPDetails() {
        return FFPDetails;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFullName() {
        return FullName;
    }

    public String getGender() {
        return Gender;
    }

    public int getIndex() {
        return Index;
    }

    public String getLastName() {
        return LastName;
    }

    public String getMealPreference() {
        return MealPreference;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getNationality() {
        return Nationality;
    }

    public ArrayList<ComparePassportDetailsModel> getPassportDetails() {
        return PassportDetails;
    }

    public String getPassportExpiryDate() {
        return PassportExpiryDate;
    }

    public String getPassportIssueDate() {
        return PassportIssueDate;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public String getPassportPlaceOfIssue() {
        return PassportPlaceOfIssue;
    }

    public int getPaxId() {
        return PaxId;
    }

    public String getPaxType() {
        return PaxType;
    }

    public ArrayList<ComparePoiDetailListModel> getPoiDetailList() {
        return PoiDetailList;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getSeatPreference() {
        return SeatPreference;
    }

    public String getSpecialRequest() {
        return SpecialRequest;
    }

    public String getTelephone() {
        return Telephone;
    }

    /**
     * The boolean getters drop the Is prefix of the field name, so isActive reads IsActive. The
     * setters do the same, so setECNR writes IsECNR.
     */
    public boolean isActive() {
        return IsActive;
    }

    public boolean isBirthCountryRequired() {
        return IsBirthCountryRequired;
    }

    public boolean isECNR() {
        return IsECNR;
    }

    public boolean isHandicapped() {
        return IsHandicapped;
    }

    public boolean isNationalityRequired() {
        return IsNationalityRequired;
    }

    public boolean isPassportRequired() {
        return IsPassportRequired;
    }

    public boolean isPoiDetailListRequired() {
        return IsPoiDetailListRequired;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public void setBirthCountry(String birthCountry) {
        BirthCountry = birthCountry;
    }

    public void setBirthCountryRequired(boolean birthCountryRequired) {
        IsBirthCountryRequired = birthCountryRequired;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setECNR(boolean ECNR) {
        IsECNR = ECNR;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFFPDetails(ArrayList<CompareFFPDetailsModel> FFPDetails) {
        this.FFPDetails = FFPDetails;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setHandicapped(boolean handicapped) {
        IsHandicapped = handicapped;
    }

    /**
     * The setters write the same public fields that callers can also assign directly, and neither
     * path checks or changes the value.
     */
    public void setIndex(int index) {
        Index = index;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setMealPreference(String mealPreference) {
        MealPreference = mealPreference;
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

    public void setNationalityRequired(boolean nationalityRequired) {
        IsNationalityRequired = nationalityRequired;
    }

    public void setPassportDetails(ArrayList<ComparePassportDetailsModel> passportDetails) {
        PassportDetails = passportDetails;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        PassportExpiryDate = passportExpiryDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        PassportIssueDate = passportIssueDate;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public void setPassportPlaceOfIssue(String passportPlaceOfIssue) {
        PassportPlaceOfIssue = passportPlaceOfIssue;
    }

    public void setPassportRequired(boolean passportRequired) {
        IsPassportRequired = passportRequired;
    }

    public void setPaxId(int paxId) {
        PaxId = paxId;
    }

    public void setPaxType(String paxType) {
        PaxType = paxType;
    }

    public void setPoiDetailList(ArrayList<ComparePoiDetailListModel> poiDetailList) {
        PoiDetailList = poiDetailList;
    }

    public void setPoiDetailListRequired(boolean poiDetailListRequired) {
        IsPoiDetailListRequired = poiDetailListRequired;
    }

    public void setPrefix(String prefix) {
        Prefix = prefix;
    }

    public void setSeatPreference(String seatPreference) {
        SeatPreference = seatPreference;
    }

    public void setSpecialRequest(String specialRequest) {
        SpecialRequest = specialRequest;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

}
