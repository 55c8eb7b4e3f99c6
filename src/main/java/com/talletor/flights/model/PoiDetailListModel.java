/*
 * Records one identity document entry (ID card number and type, passport number, visa type) as
 * Gson-exposed strings that can also travel as a Parcelable. The setters fill an empty instance,
 * and writeToParcel and the Parcel constructor keep the same four-string order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PoiDetailListModel implements Parcelable {

    @Expose
    public String IdCardNumber;
    @Expose
    public String IdCardType;
    @Expose
    public String PassportNumber;
    @Expose
    public String VisaType;

    /** An empty entry, which the traveller form fills with the entered ID card. */
    public PoiDetailListModel() {
    }

    /**
     * Restores the fields in the order writeToParcel writes them. PassportNumber is carried
     * through the parcel even though only the ID card and visa values have setters.
     */
    public PoiDetailListModel(Parcel in) {
        IdCardNumber = in.readString();
        IdCardType = in.readString();
        PassportNumber = in.readString();
        VisaType = in.readString();
    }

    public static final Creator<PoiDetailListModel> CREATOR = new Creator<PoiDetailListModel>() {
        @Override
        public PoiDetailListModel createFromParcel(Parcel in) {
            return new PoiDetailListModel(in);
        }

        @Override
        public PoiDetailListModel[] newArray(int size) {
            return new PoiDetailListModel[size];
        }
    };

    public String getIdCardNumber() {
        return IdCardNumber;
    }

    public String getIdCardType() {
        return IdCardType;
    }

    public void setIdCardNumber(String idCardNumber) {
        IdCardNumber = idCardNumber;
    }

    public void setIdCardType(String idCardType) {
        IdCardType = idCardType;
    }

    public void setVisaType(String visaType) {
        VisaType = visaType;
    }

    /**
     * Any of the four strings may be null; writeString records the null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IdCardNumber);
        dest.writeString(IdCardType);
        dest.writeString(PassportNumber);
        dest.writeString(VisaType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
