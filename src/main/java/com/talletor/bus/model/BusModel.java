/*
 * Describes one bus from a bus list: its type, status, pickup, dropoff and cancellation lists,
 * amenities, company, cities, times, duration and flags. Gson fills it from JSON, using the
 * @SerializedName keys where given and field names otherwise, and the whole object can be
 * parcelled. The Parcel constructor reads the seventeen values in exactly the order writeToParcel
 * writes them. Adding a field therefore means adding it at the same position in both methods.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusModel implements Parcelable {

    @Expose
    private ArrayList<String> Amenities;

    @SerializedName("BusType")
    @Expose
    private BusTypeModel BusType;
    @SerializedName("BusStatus")
    @Expose
    private BusStatusModel BusStatus;

    @SerializedName("Pickups")
    @Expose
    private ArrayList<PickupModel> Pickups;

    @SerializedName("Dropoffs")
    @Expose
    private ArrayList<DropoffModel> Dropoffs;

    @SerializedName("Cancellation")
    @Expose
    private ArrayList<CancellationModel> Cancellation;

    private String CompanySuffix, ToCity, FromCity, Duration, BusLabel,
            CompanyName, ArrivalTime, DepartureTime;
    private boolean IsMTicket;
    private String BusId;

    /**
     * Has no annotation, getter or setter here; it is only copied through the Parcel.
     */
    private boolean isFilterApply;

    public BusModel(Parcel in) {
        BusType = in.readParcelable(BusTypeModel.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR, and a list written as null comes
        // back as null.
        Pickups = in.createTypedArrayList(PickupModel.CREATOR);
        Dropoffs = in.createTypedArrayList(DropoffModel.CREATOR);
        Cancellation = in.createTypedArrayList(CancellationModel.CREATOR);
        // Amenities is read after Cancellation even though it is declared first. Only the Parcel
        // order matters, and it matches the writeStringList call.
        Amenities = in.createStringArrayList();
        BusStatus = in.readParcelable(BusStatusModel.class.getClassLoader());
        CompanySuffix = in.readString();
        ToCity = in.readString();
        FromCity = in.readString();
        Duration = in.readString();
        BusLabel = in.readString();
        CompanyName = in.readString();
        ArrivalTime = in.readString();
        DepartureTime = in.readString();
        IsMTicket = in.readByte() != 0;
        isFilterApply = in.readByte() != 0;
        BusId = in.readString();
    }

    public static final Creator<BusModel> CREATOR = new Creator<BusModel>() {
        @Override
        public BusModel createFromParcel(Parcel source) {
            return new BusModel(source);
        }

        @Override
        public BusModel[] newArray(int size) {
            return new BusModel[size];
        }
    };

    /**
     * The getters return the stored lists themselves, so changes a caller makes to a returned list
     * show up in this object.
     */
    public ArrayList<PickupModel> getPickups() {
        return Pickups;
    }

    public ArrayList<DropoffModel> getDropoffs() {
        return Dropoffs;
    }

    public BusTypeModel getBusType() {
        return BusType;
    }

    public BusStatusModel getBusStatus() {
        return BusStatus;
    }

    public boolean isMTicket() {
        return IsMTicket;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getDuration() {
        return Duration;
    }

    public String getBusId() {
        return BusId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.BusType, flags);
        dest.writeTypedList(this.Pickups);
        dest.writeTypedList(this.Dropoffs);
        dest.writeTypedList(this.Cancellation);
        dest.writeStringList(this.Amenities);
        dest.writeParcelable(this.BusStatus, flags);
        dest.writeString(this.CompanySuffix);
        dest.writeString(this.ToCity);
        dest.writeString(this.FromCity);
        dest.writeString(this.Duration);
        dest.writeString(this.BusLabel);
        dest.writeString(this.CompanyName);
        dest.writeString(this.ArrivalTime);
        dest.writeString(this.DepartureTime);
        // Each boolean is written as byte 1 or 0 and read back as true for any non-zero byte.
        // IsMTicket comes before isFilterApply on both sides.
        dest.writeByte(this.IsMTicket ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFilterApply ? (byte) 1 : (byte) 0);
        // BusId is written last, matching the final read in the Parcel constructor.
        dest.writeString(this.BusId);
    }

}
