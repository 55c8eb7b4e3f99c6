/*
 * Holds one airport entry: code, short name, long name, alias names and display text, all marked
 * @Expose for Gson. It also keeps an unmarked boolean that travels only through the parcel. The
 * Parcel constructor and writeToParcel copy the six fields in the same order, so an entry can be
 * passed between Android components via CREATOR. The only declared constructor takes a Parcel.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CompareGetAirportListResponseModel implements Parcelable {

    @Expose
    private String Code;

    @Expose
    private String Name;

    @Expose
    private String AirportNameLong;


    @Expose
    private String AliasNames;

    @Expose
    private String DisplyText;

    private boolean isFromCity;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

   public String getAirportNameLong() {
        return AirportNameLong;
    }

    public void setAirportNameLong(String airportNameLong) {
        AirportNameLong = airportNameLong;
    }

    public String getAliasNames() {
        return AliasNames;
    }

    public void setAliasNames(String aliasNames) {
        AliasNames = aliasNames;
    }

    public String getDisplyText() {
        return DisplyText;
    }

    public void setDisplyText(String displyText) {
        DisplyText = displyText;
    }

    public boolean isFromCity() {
        return isFromCity;
    }

    public void setFromCity(boolean fromCity) {
        isFromCity = fromCity;
    }

    /**
     * Reads in the order writeToParcel writes: five Strings, then the flag byte, where any nonzero
     * byte means true.
     */
    public CompareGetAirportListResponseModel(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        AirportNameLong = in.readString();
        AliasNames = in.readString();
        DisplyText = in.readString();
        isFromCity = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
        dest.writeString(AirportNameLong);
        dest.writeString(AliasNames);
        dest.writeString(DisplyText);
        // The boolean is stored as one byte, 1 for true and 0 for false, matching the read in the
        // constructor.
        dest.writeByte((byte) (isFromCity ? 1 : 0));
    }

    public static final Creator<CompareGetAirportListResponseModel> CREATOR = new Creator<CompareGetAirportListResponseModel>() {
        @Override
        public CompareGetAirportListResponseModel createFromParcel(Parcel in) {
            return new CompareGetAirportListResponseModel(in);
        }

        @Override
        public CompareGetAirportListResponseModel[] newArray(int size) {
            return new CompareGetAirportListResponseModel[size];
        }
    };

    public static Creator<CompareGetAirportListResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
