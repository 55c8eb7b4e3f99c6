/*
 * Describes an airline and its scope flags, filled by Gson from capitalised JSON keys such as
 * AirlineCode, and carried between components as a Parcelable. Two strings are written first,
 * followed by one byte per nullable Boolean flag in a fixed order. The Parcel constructor reads
 * the values back in the same order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirlineInScopeModel implements Parcelable {
    public static final Creator<AirlineInScopeModel> CREATOR = new Creator<AirlineInScopeModel>() {
        @Override
        public AirlineInScopeModel createFromParcel(Parcel in) {
            return new AirlineInScopeModel(in);
        }

        @Override
        public AirlineInScopeModel[] newArray(int size) {
            return new AirlineInScopeModel[size];
        }
    };
    /**
     * Each flag is a Boolean rather than a boolean, so a key missing from the JSON stays null
     * instead of becoming false.
     */
    @SerializedName("AirlineCode")
    @Expose
    private String airlineCode;
    @SerializedName("AirlineName")
    @Expose
    private String airlineName;
    @SerializedName("IsDomestic")
    @Expose
    private Boolean isDomestic;
    @SerializedName("IsInternational")
    @Expose
    private Boolean isInternational;
    @SerializedName("IsLCC")
    @Expose
    private Boolean isLCC;
    @SerializedName("IsEconomy")
    @Expose
    private Boolean isEconomy;
    @SerializedName("IsBusiness")
    @Expose
    private Boolean isBusiness;
    @SerializedName("IsGDS")
    @Expose
    private Boolean isGDS;
    @SerializedName("IsPassportRequired")
    @Expose
    private Boolean isPassportRequired;

    /**
     * The read order must match writeToParcel exactly: both strings, then the flags from
     * IsDomestic to IsPassportRequired. Reordering either side shifts every later value.
     */
    public AirlineInScopeModel(Parcel in) {
        airlineCode = in.readString();
        airlineName = in.readString();
        // Nullable booleans are stored as 0 = null, 1 = true, 2 = false.
        byte tmpIsDomestic = in.readByte();
        isDomestic = tmpIsDomestic == 0 ? null : tmpIsDomestic == 1;
        byte tmpIsInternational = in.readByte();
        isInternational = tmpIsInternational == 0 ? null : tmpIsInternational == 1;
        byte tmpIsLCC = in.readByte();
        isLCC = tmpIsLCC == 0 ? null : tmpIsLCC == 1;
        byte tmpIsEconomy = in.readByte();
        isEconomy = tmpIsEconomy == 0 ? null : tmpIsEconomy == 1;
        byte tmpIsBusiness = in.readByte();
        isBusiness = tmpIsBusiness == 0 ? null : tmpIsBusiness == 1;
        byte tmpIsGDS = in.readByte();
        isGDS = tmpIsGDS == 0 ? null : tmpIsGDS == 1;
        byte tmpIsPassportRequired = in.readByte();
        isPassportRequired = tmpIsPassportRequired == 0 ? null : tmpIsPassportRequired == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airlineCode);
        dest.writeString(airlineName);
        // For example, isDomestic false gives 2; reading 2 fails the zero test, 2 == 1 is false,
        // and the field becomes false again. A null gives 0 and comes back as null.
        dest.writeByte((byte) (isDomestic == null ? 0 : isDomestic ? 1 : 2));
        dest.writeByte((byte) (isInternational == null ? 0 : isInternational ? 1 : 2));
        dest.writeByte((byte) (isLCC == null ? 0 : isLCC ? 1 : 2));
        dest.writeByte((byte) (isEconomy == null ? 0 : isEconomy ? 1 : 2));
        dest.writeByte((byte) (isBusiness == null ? 0 : isBusiness ? 1 : 2));
        dest.writeByte((byte) (isGDS == null ? 0 : isGDS ? 1 : 2));
        dest.writeByte((byte) (isPassportRequired == null ? 0 : isPassportRequired ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
