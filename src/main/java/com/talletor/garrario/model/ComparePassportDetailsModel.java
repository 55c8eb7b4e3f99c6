/*
 * Holds a passport's number, issue date, expiry date, place of issue and nationality as plain
 * strings marked @Expose for Gson. The date text is not parsed or checked. It is Parcelable
 * through a fixed field order that differs from the order the fields are declared in.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * The only declared constructor reads from a Parcel; there is no no-argument constructor.
 */
public class ComparePassportDetailsModel implements Parcelable {

    @Expose
    public String PassportExpiryDate;

    @Expose
    public String PassportIssueDate;

    @Expose
    public String PassportNumber;

    @Expose
    public String PlaceOfIssue;

    @Expose
    public String Nationality;

    public String getPassportExpiryDate() {
        return PassportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        PassportExpiryDate = passportExpiryDate;
    }

    public String getPassportIssueDate() {
        return PassportIssueDate;
    }

    public void setPassportIssueDate(String passportIssueDate) {
        PassportIssueDate = passportIssueDate;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public String getPlaceOfIssue() {
        return PlaceOfIssue;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        PlaceOfIssue = placeOfIssue;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String nationality) {
        Nationality = nationality;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<ComparePassportDetailsModel> CREATOR = new Creator<ComparePassportDetailsModel>() {
        @Override
        public ComparePassportDetailsModel createFromParcel(Parcel in) {
            return new ComparePassportDetailsModel(in);
        }

        @Override
        public ComparePassportDetailsModel[] newArray(int size) {
            return new ComparePassportDetailsModel[size];
        }
    };

    public static Creator<ComparePassportDetailsModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order starts with PassportNumber, then the issue date, then the expiry date,
        // unlike the declaration order. What keeps each value in its own field is that the
        // constructor reads in this same order.
        dest.writeString(PassportNumber);
        dest.writeString(PassportIssueDate);
        dest.writeString(PassportExpiryDate);
        dest.writeString(PlaceOfIssue);
        dest.writeString(Nationality);
    }

    public ComparePassportDetailsModel(Parcel in) {
        // Must read exactly as writeToParcel wrote. Swapping the two date reads would silently
        // exchange the issue and expiry dates, since both are Strings and nothing fails.
        PassportNumber = in.readString();
        PassportIssueDate = in.readString();
        PassportExpiryDate = in.readString();
        PlaceOfIssue = in.readString();
        Nationality = in.readString();
    }


}
