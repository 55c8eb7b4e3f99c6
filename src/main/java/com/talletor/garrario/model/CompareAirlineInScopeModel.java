/*
 * Holds one airline's code, name and seven yes/no flags read from JSON by Gson, and moves that
 * data between Android components in a Parcel. Each flag is a Boolean, so a key missing from the
 * JSON stays null rather than becoming false. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, two strings and then seven flag bytes, because a Parcel carries no
 * field names. Each flag travels as one byte: 0 for null, 1 for true and 2 for false.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompareAirlineInScopeModel implements Parcelable {

    @SerializedName("AirlineCode")
    @Expose
    private String airlineCode;

    @SerializedName("AirlineName")
    @Expose
    private String airlineName;

    /**
     * Null when the JSON lacks the key; callers that unbox the getter's result into a boolean will
     * throw NullPointerException on null.
     */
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
     * Reads in exactly the order writeToParcel writes. A new field must be added at the same
     * position in both, or every later value shifts by one.
     */
    public CompareAirlineInScopeModel(Parcel in) {
        airlineCode = in.readString();
        airlineName = in.readString();
        byte tmpIsDomestic = in.readByte();
        // Byte 0 decodes to null and 1 to true; any other byte, including the 2 written for false,
        // decodes to false.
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
        // Nested ternary: null writes 0, true writes 1, false writes 2. For example, isDomestic
        // false writes 2, which the constructor reads back as false.
        dest.writeByte((byte) (isDomestic == null ? 0 : isDomestic ? 1 : 2));
        dest.writeByte((byte) (isInternational == null ? 0 : isInternational ? 1 : 2));
        dest.writeByte((byte) (isLCC == null ? 0 : isLCC ? 1 : 2));
        dest.writeByte((byte) (isEconomy == null ? 0 : isEconomy ? 1 : 2));
        dest.writeByte((byte) (isBusiness == null ? 0 : isBusiness ? 1 : 2));
        dest.writeByte((byte) (isGDS == null ? 0 : isGDS ? 1 : 2));
        dest.writeByte((byte) (isPassportRequired == null ? 0 : isPassportRequired ? 1 : 2));
    }

    /**
     * Returns the same instance as the public static CREATOR field.
     */
    public static Parcelable.Creator<CompareAirlineInScopeModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel forwards
     * to the Parcel constructor and newArray makes a typed array of the given size.
     */
    public static final Parcelable.Creator<CompareAirlineInScopeModel> CREATOR = new Parcelable.Creator<CompareAirlineInScopeModel>() {
        @Override
        public CompareAirlineInScopeModel createFromParcel(Parcel in) {
            return new CompareAirlineInScopeModel(in);
        }

        @Override
        public CompareAirlineInScopeModel[] newArray(int size) {
            return new CompareAirlineInScopeModel[size];
        }
    };

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    /**
     * Accessor names drop the fields' "is" prefix; for example, isBusiness is read through
     * getBusiness and written through setBusiness.
     */
    public Boolean getBusiness() {
        return isBusiness;
    }

    public Boolean getDomestic() {
        return isDomestic;
    }

    public Boolean getEconomy() {
        return isEconomy;
    }

    public Boolean getGDS() {
        return isGDS;
    }

    public Boolean getInternational() {
        return isInternational;
    }

    public Boolean getLCC() {
        return isLCC;
    }

    public Boolean getPassportRequired() {
        return isPassportRequired;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setBusiness(Boolean business) {
        isBusiness = business;
    }

    public void setDomestic(Boolean domestic) {
        isDomestic = domestic;
    }

    public void setEconomy(Boolean economy) {
        isEconomy = economy;
    }

    public void setGDS(Boolean GDS) {
        isGDS = GDS;
    }

    public void setInternational(Boolean international) {
        isInternational = international;
    }

    public void setLCC(Boolean LCC) {
        isLCC = LCC;
    }

    public void setPassportRequired(Boolean passportRequired) {
        isPassportRequired = passportRequired;
    }
}
