/*
 * Describes a flight search: origin, destination, onward and return dates, cabin, passenger counts
 * by age group, stops and airlines, plus local-only strings such as city names, city codes and
 * formatted dates. It extends Request and marks the search parameters with Gson's @Expose; the
 * local strings carry no annotation. Every field, annotated or not, goes through writeToParcel and
 * the Parcel constructor, which share one fixed order. The four Integer fields may be null, so
 * each is written behind a presence byte that tells the reader whether an int follows.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class FlightSearchRequestModel extends Request implements Parcelable {
    @Expose
    public String RequestId;
    @Expose
    public String RequestNo;
    @Expose
    public String Origin;
    @Expose
    public String Destination;
    @Expose
    public String OnwardDate;
    @Expose
    public String ReturnDate;
    @Expose
    public String CabinType;
    /**
     * AdultPax is a boxed Integer rather than an int, so a count can be absent (null) instead of
     * zero. The parcelling code preserves that difference.
     */
    @Expose
    public Integer AdultPax;
    @Expose
    public Integer ChildPax;
    @Expose
    public Integer InfantPax;
    @Expose
    public Integer Stops;
    @Expose
    public String Airlines;
    private String cabinName;
    private String mPassenger, mDisplayDepDate, mDisplayReturnDate,
            mOriginCityCode, mDestCityCode, mDestCityName, mOriginCityName;

    /**
     * Leaves every field null so callers can set only the values a given search needs.
     */
    public FlightSearchRequestModel() {
    }

    public String getmOriginCityName() {
        return mOriginCityName;
    }

    public void setmOriginCityName(String mOriginCityName) {
        this.mOriginCityName = mOriginCityName;
    }

    public String getmDestCityName() {
        return mDestCityName;
    }

    public void setmDestCityName(String mDestCityName) {
        this.mDestCityName = mDestCityName;
    }

    public String getmDestCityCode() {
        return mDestCityCode;
    }

    public void setmDestCityCode(String mDestCityCode) {
        this.mDestCityCode = mDestCityCode;
    }

    public String getmOriginCityCode() {
        return mOriginCityCode;
    }

    public void setmOriginCityCode(String mOriginCityCode) {
        this.mOriginCityCode = mOriginCityCode;
    }

    public String getmDisplayReturnDate() {
        return mDisplayReturnDate;
    }

    public void setmDisplayReturnDate(String mDisplayReturnDate) {
        this.mDisplayReturnDate = mDisplayReturnDate;
    }

    public String getmDisplayDepDate() {
        return mDisplayDepDate;
    }

    public void setmDisplayDepDate(String mDisplayDepDate) {
        this.mDisplayDepDate = mDisplayDepDate;
    }

    public String getmPassenger() {
        return mPassenger;
    }

    public void setmPassenger(String mPassenger) {
        this.mPassenger = mPassenger;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public String getOnwardDate() {
        return OnwardDate;
    }

    public void setOnwardDate(String onwardDate) {
        OnwardDate = onwardDate;
    }

    public String getReturnDate() {
        return ReturnDate;
    }

    public void setReturnDate(String returnDate) {
        ReturnDate = returnDate;
    }

    public String getCabinType() {
        return CabinType;
    }

    public void setCabinType(String cabinType) {
        CabinType = cabinType;
    }

    public Integer getAdultPax() {
        return AdultPax;
    }

    public void setAdultPax(Integer adultPax) {
        AdultPax = adultPax;
    }

    public Integer getChildPax() {
        return ChildPax;
    }

    public void setChildPax(Integer childPax) {
        ChildPax = childPax;
    }

    public Integer getInfantPax() {
        return InfantPax;
    }

    public void setInfantPax(Integer infantPax) {
        InfantPax = infantPax;
    }

    public void setStops(Integer stops) {
        Stops = stops;
    }

    public String getCabinName() {
        return cabinName;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public void setRequestNo(String requestNo) {
        RequestNo = requestNo;
    }

    public void setAirlines(String airlines) {
        Airlines = airlines;
    }


    /**
     * Reads the eight request strings, then the four optional integers, then the eight local
     * strings. This mirrors writeToParcel.
     */
    public FlightSearchRequestModel(Parcel in) {
        RequestId = in.readString();
        RequestNo = in.readString();
        Origin = in.readString();
        Destination = in.readString();
        OnwardDate = in.readString();
        ReturnDate = in.readString();
        CabinType = in.readString();
        // Airlines is read here, before the passenger counts, even though it is declared after
        // Stops. Only the parcel order matters, not the declaration order.
        Airlines = in.readString();
        // A zero presence byte means the writer had null and wrote no int, so no int is read.
        // Reading one anyway would consume the bytes of the next field.
        if (in.readByte() == 0) {
            AdultPax = null;
        } else {
            AdultPax = in.readInt();
        }
        if (in.readByte() == 0) {
            ChildPax = null;
        } else {
            ChildPax = in.readInt();
        }
        if (in.readByte() == 0) {
            InfantPax = null;
        } else {
            InfantPax = in.readInt();
        }
        // Stops follows the same presence-byte rule as the passenger counts. It is the last
        // optional value before the local strings.
        if (in.readByte() == 0) {
            Stops = null;
        } else {
            Stops = in.readInt();
        }
        // The unannotated local strings come last, in the same order writeToParcel writes them.
        cabinName = in.readString();
        mPassenger = in.readString();
        mDisplayDepDate = in.readString();
        mDisplayReturnDate = in.readString();
        mOriginCityCode = in.readString();
        mDestCityCode = in.readString();
        mDestCityName = in.readString();
        mOriginCityName = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor. The framework finds it by its name,
     * CREATOR.
     */
    public static final Creator<FlightSearchRequestModel> CREATOR = new Creator<FlightSearchRequestModel>() {
        @Override
        public FlightSearchRequestModel createFromParcel(Parcel in) {
            return new FlightSearchRequestModel(in);
        }

        @Override
        public FlightSearchRequestModel[] newArray(int size) {
            return new FlightSearchRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: eight strings, four presence-guarded
     * integers, then eight strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(RequestNo);
        dest.writeString(Origin);
        dest.writeString(Destination);
        dest.writeString(OnwardDate);
        dest.writeString(ReturnDate);
        dest.writeString(CabinType);
        dest.writeString(Airlines);
        // For example, AdultPax = 2 writes byte 1 then int 2, while null writes byte 0 alone. The
        // null check must come first because writeInt unboxes the value, and unboxing null throws
        // NullPointerException.
        if (AdultPax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(AdultPax);
        }
        if (ChildPax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ChildPax);
        }
        if (InfantPax == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(InfantPax);
        }
        // Stops uses the same scheme: byte 0 alone for null, or byte 1 followed by the value.
        if (Stops == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(Stops);
        }
        // The local strings are written last, matching where the constructor reads them.
        dest.writeString(cabinName);
        dest.writeString(mPassenger);
        dest.writeString(mDisplayDepDate);
        dest.writeString(mDisplayReturnDate);
        dest.writeString(mOriginCityCode);
        dest.writeString(mDestCityCode);
        dest.writeString(mDestCityName);
        dest.writeString(mOriginCityName);
    }
}
