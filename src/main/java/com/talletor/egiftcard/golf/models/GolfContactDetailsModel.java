/*
 * Holds one booking contact's personal details. Gson can serialize the fields marked Expose, and
 * the object can travel through a Parcel. The public no-argument constructor gives an empty
 * contact to fill in field by field, while the Parcel constructor restores one written by
 * writeToParcel.
 */
package com.talletor.egiftcard.golf.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GolfContactDetailsModel implements Parcelable {
    /**
     * Expose only matters with a Gson instance that excludes fields lacking the annotation; all
     * nine fields here carry it.
     */
    @Expose
    public String firstName;
    @Expose
    public String lastName;
    @Expose
    public String email;
    @Expose
    public String phone;
    @Expose
    public String address;
    @Expose
    public String notes;
    @Expose
    public boolean isDefault;
    @Expose
    public String salutation;
    @Expose
    public String nationality;

    public GolfContactDetailsModel() {
    }

    public static final Creator<GolfContactDetailsModel> CREATOR = new Creator<GolfContactDetailsModel>() {
        @Override
        public GolfContactDetailsModel createFromParcel(Parcel in) {
            return new GolfContactDetailsModel(in);
        }

        @Override
        public GolfContactDetailsModel[] newArray(int size) {
            return new GolfContactDetailsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(notes);
        // isDefault is stored as byte 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeString(salutation);
        dest.writeString(nationality);
    }

    /**
     * The order must mirror writeToParcel: six strings, the flag byte, then salutation and
     * nationality.
     */
    public GolfContactDetailsModel(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        address = in.readString();
        notes = in.readString();
        isDefault = in.readByte() != 0;
        salutation = in.readString();
        nationality = in.readString();
    }
}
