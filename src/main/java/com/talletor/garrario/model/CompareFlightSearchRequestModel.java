/*
 * Describes a flight search as route, onward and return dates, cabin, airline filter, adult, child
 * and infant counts, and a stop limit, together with extra private text such as city names and
 * codes, formatted dates and a passenger summary. It extends the networking Request type and also
 * implements Parcelable, so one object can serve both as a request payload and as a value handed
 * between Android components. Callers fill it through setters after the no-argument constructor.
 * writeToParcel and the Parcel constructor copy all twenty fields in one shared order, and the
 * nullable Integer counts travel behind a presence byte.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CompareFlightSearchRequestModel extends Request implements Parcelable  {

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

    @Expose
    public String Airlines;

    /**
     * This is a boxed Integer rather than an int so the count can stay unset as null. The parcel
     * code adds a presence byte for each of the four Integer fields to carry that null.
     */
    @Expose
    public Integer AdultPax;

    @Expose
    public Integer ChildPax;

    @Expose
    public Integer InfantPax;

    @Expose
    public Integer Stops;

    private String cabinName;
    private String mPassenger;
    private String mDisplayDepDate;
    private String mDisplayReturnDate;

    private String mOriginCityCode;
    private String mDestCityCode;

    private String mDestCityName;
    private String mOriginCityName;

    /**
     * Leaves every field null, including the four counts, which stay null rather than 0 until they
     * are set.
     */
    public CompareFlightSearchRequestModel() {
    }

    public String getCabinName() {
        return cabinName;
    }

    public void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public String getRequestNo() {
        return RequestNo;
    }

    public void setRequestNo(String requestNo) {
        RequestNo = requestNo;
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

    public String getAirlines() {
        return Airlines;
    }

    public void setAirlines(String airlines) {
        Airlines = airlines;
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

    public Integer getStops() {
        return Stops;
    }

    public void setStops(Integer stops) {
        Stops = stops;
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

    public String getmPassenger() {
        return mPassenger;
    }

    public void setmPassenger(String mPassenger) {
        this.mPassenger = mPassenger;
    }

    public String getmDestCityName() {
        return mDestCityName;
    }

    public void setmDestCityName(String mDestCityName) {
        this.mDestCityName = mDestCityName;
    }

    public String getmOriginCityName() {
        return mOriginCityName;
    }

    public String getmDisplayDepDate() {
        return mDisplayDepDate;
    }

    public String getmDisplayReturnDate() {
        return mDisplayReturnDate;
    }

    public void setmDisplayDepDate(String mDisplayDepDate) {
        this.mDisplayDepDate = mDisplayDepDate;
    }

    public void setmDisplayReturnDate(String mDisplayReturnDate) {
        this.mDisplayReturnDate = mDisplayReturnDate;
    }

    public void setmOriginCityName(String mOriginCityName) {
        this.mOriginCityName = mOriginCityName;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<CompareFlightSearchRequestModel> CREATOR = new Creator<CompareFlightSearchRequestModel>() {
        @Override
        public CompareFlightSearchRequestModel createFromParcel(Parcel in) {
            return new CompareFlightSearchRequestModel(in);
        }

        @Override
        public CompareFlightSearchRequestModel[] newArray(int size) {
            return new CompareFlightSearchRequestModel[size];
        }
    };

    public static Creator<CompareFlightSearchRequestModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor: eight Strings, then
        // four optional Integers, then eight more Strings. Any change must be mirrored there.
        dest.writeString(RequestId);
        dest.writeString(RequestNo);
        dest.writeString(Origin);
        dest.writeString(Destination);
        dest.writeString(OnwardDate);
        dest.writeString(ReturnDate);
        dest.writeString(CabinType);
        dest.writeString(Airlines);
        // writeInt takes a primitive int, and unboxing a null Integer would throw
        // NullPointerException, so each count is preceded by a flag byte. A 0 means null and
        // nothing follows; a 1 means an int follows. For AdultPax = 2 this writes 1 then 2; for
        // null it writes only 0.
        if (AdultPax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(AdultPax);
        }
        if (ChildPax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(ChildPax);
        }
        if (InfantPax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(InfantPax);
        }
        if (Stops == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(Stops);
        }
        // The eight unexposed fields follow the counts in the same order the constructor reads
        // them.
        dest.writeString(cabinName);
        dest.writeString(mPassenger);
        dest.writeString(mDisplayDepDate);
        dest.writeString(mDisplayReturnDate);
        dest.writeString(mOriginCityCode);
        dest.writeString(mDestCityCode);
        dest.writeString(mDestCityName);
        dest.writeString(mOriginCityName);
    }

    /**
     * Must be given data produced by this class's writeToParcel, read from its start.
     */
    public CompareFlightSearchRequestModel(Parcel in) {
        RequestId = in.readString();
        RequestNo = in.readString();
        Origin = in.readString();
        Destination = in.readString();
        OnwardDate = in.readString();
        ReturnDate = in.readString();
        CabinType = in.readString();
        Airlines = in.readString();
        // Reads the flag written for AdultPax. A 0 restores null without consuming an int, and any
        // other value reads the following int, so the next read stays aligned either way. The same
        // pattern repeats for ChildPax, InfantPax and Stops.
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
        if (in.readByte() == 0) {
            Stops = null;
        } else {
            Stops = in.readInt();
        }
        cabinName = in.readString();
        mPassenger = in.readString();
        mDisplayDepDate = in.readString();
        mDisplayReturnDate = in.readString();
        mOriginCityCode = in.readString();
        mDestCityCode = in.readString();
        mDestCityName = in.readString();
        mOriginCityName = in.readString();
    }


}
