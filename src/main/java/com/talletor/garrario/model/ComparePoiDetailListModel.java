/*
 * Holds one identity-document entry for a traveller: ID card number, ID card type, passport number
 * and visa type, as four strings marked @Expose for Gson. writeToParcel writes them in declaration
 * order. The Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ComparePoiDetailListModel implements Parcelable {
    @Expose
    public String IdCardNumber;

    @Expose
    public String IdCardType;

    @Expose
    public String PassportNumber;

    @Expose
    public String VisaType;

    public String getIdCardNumber() {
        return IdCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        IdCardNumber = idCardNumber;
    }

    public String getIdCardType() {
        return IdCardType;
    }

    public void setIdCardType(String idCardType) {
        IdCardType = idCardType;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public String getVisaType() {
        return VisaType;
    }

    public void setVisaType(String visaType) {
        VisaType = visaType;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the given size.
     */
    public static final Creator<ComparePoiDetailListModel> CREATOR = new Creator<ComparePoiDetailListModel>() {
        @Override
        public ComparePoiDetailListModel createFromParcel(Parcel in) {
            return new ComparePoiDetailListModel(in);
        }

        @Override
        public ComparePoiDetailListModel[] newArray(int size) {
            return new ComparePoiDetailListModel[size];
        }
    };

    public static Creator<ComparePoiDetailListModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the four String fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These four Strings are the whole wire format. A null field is written and later read
        // back as null.
        dest.writeString(IdCardNumber);
        dest.writeString(IdCardType);
        dest.writeString(PassportNumber);
        dest.writeString(VisaType);
    }

    /** An empty entry, which the traveller form fills with the entered ID card. */
    public ComparePoiDetailListModel() {
    }

    /**
     * Builds an instance from a Parcel written by writeToParcel.
     */
    public ComparePoiDetailListModel(Parcel in) {
        // Reads positionally, so any field added to writeToParcel must be read here at the same
        // position. Otherwise every later value shifts into the wrong field.
        IdCardNumber = in.readString();
        IdCardType = in.readString();
        PassportNumber = in.readString();
        VisaType = in.readString();
    }
}
