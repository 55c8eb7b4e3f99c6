/*
 * Holds one airport entry: code, short name, long name, alias names and display text, all marked
 * with @Expose. It also carries a local isFromCity flag that is set afterwards through
 * setFromCity. The Parcel form is the five strings followed by the flag byte, and the Parcel
 * constructor reads them back in that order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GetAirportListResponseModel implements Parcelable {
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

    public GetAirportListResponseModel(Parcel in) {
        Code = in.readString();
        Name = in.readString();
        AirportNameLong = in.readString();
        AliasNames = in.readString();
        DisplyText = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isFromCity = in.readByte() != 0;
    }

    public static final Creator<GetAirportListResponseModel> CREATOR = new Creator<GetAirportListResponseModel>() {
        @Override
        public GetAirportListResponseModel createFromParcel(Parcel in) {
            return new GetAirportListResponseModel(in);
        }

        @Override
        public GetAirportListResponseModel[] newArray(int size) {
            return new GetAirportListResponseModel[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getDisplyText() {
        return DisplyText;
    }

    public void setFromCity(boolean fromCity) {
        isFromCity = fromCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings and then the flag, which is exactly the order the Parcel constructor
     * expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Name);
        dest.writeString(AirportNameLong);
        dest.writeString(AliasNames);
        dest.writeString(DisplyText);
        dest.writeByte((byte) (isFromCity ? 1 : 0));
    }
}
