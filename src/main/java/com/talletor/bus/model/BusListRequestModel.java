/*
 * Holds the search parameters for a bus list query: origin and destination city ids, departure and
 * return dates as strings, and a round-trip flag. With no @SerializedName, Gson uses these field
 * names as the JSON keys under its default naming. The class extends the app's Request type and
 * can be parcelled. The Parcel constructor reads the four strings and the flag in exactly the
 * order writeToParcel writes them.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class BusListRequestModel extends Request<BusListRequestModel> implements Parcelable {

    @Expose
    public String FromCityId, ToCityId, DepartureDate, ReturnDate;
    @Expose
    public boolean IsRoundTrip;

    /**
     * Empty constructor for building a request through the setters.
     */
    public BusListRequestModel() {}

    public void setToCityId(String ToCityId) {
        this.ToCityId = ToCityId;
    }

    public void setFromCityId(String FromCityId) {
        this.FromCityId = FromCityId;
    }

    /**
     * Sets IsRoundTrip. The setter name drops the Is prefix.
     */
    public void setRoundTrip(boolean RoundTrip) {
        IsRoundTrip = RoundTrip;
    }

    public void setDepartureDate(String DepartureDate) {
        this.DepartureDate = DepartureDate;
    }

    public void setReturnDate(String ReturnDate) {
        this.ReturnDate = ReturnDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FromCityId);
        dest.writeString(this.ToCityId);
        dest.writeString(this.DepartureDate);
        // If setReturnDate was never called, ReturnDate is null here, and writeString with
        // readString carries the null through unchanged.
        dest.writeString(this.ReturnDate);
        // true becomes byte 1 and false becomes byte 0. The constructor maps any non-zero byte
        // back to true.
        dest.writeByte(this.IsRoundTrip ? (byte) 1 : (byte) 0);
    }

    public BusListRequestModel(Parcel in) {
        this.FromCityId = in.readString();
        this.ToCityId = in.readString();
        this.DepartureDate = in.readString();
        this.ReturnDate = in.readString();
        this.IsRoundTrip = in.readByte() != 0;
    }

    public static final Creator<BusListRequestModel> CREATOR = new Creator<BusListRequestModel>() {
        @Override
        public BusListRequestModel createFromParcel(Parcel source) {
            return new BusListRequestModel(source);
        }

        @Override
        public BusListRequestModel[] newArray(int size) {
            return new BusListRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
