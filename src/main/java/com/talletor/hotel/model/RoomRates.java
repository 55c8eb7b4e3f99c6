/*
 * Describes one bookable rate for a room: codes, a cancel policy, money amounts, a RoomType,
 * per-date RateBreakdown entries, inclusion strings and a selected flag. An instance is either
 * created empty or rebuilt from a Parcel, and most fields are exposed through getters.
 * writeToParcel and the Parcel constructor share one fixed order with Room_Type last, and they
 * hand nested objects to RateBreakdown.CREATOR and to RoomType's class loader.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoomRates implements Parcelable{

    private String Booking_Code;
    private String Rate_Type;
    private String Currency_Code;
    private String CancelPolicy;
    private double TotalAmount;
    private double BaseFare;
    private double Tax;
    private double Discount;
    private double OtherCharges;
    private RoomType Room_Type;
    private ArrayList<RateBreakdown> rateBreakdowns;
    private ArrayList<String> Inclusions;
    /**
     * Set through setSelected but neither written to nor read from the Parcel, so it is false
     * after any round trip.
     */
    private boolean selected;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Booking_Code);
        dest.writeString(Rate_Type);
        dest.writeString(Currency_Code);
        dest.writeString(CancelPolicy);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(BaseFare);
        dest.writeDouble(Tax);
        dest.writeDouble(Discount);
        dest.writeDouble(OtherCharges);
        // From here on the order must match the constructor: the breakdown list, then the
        // inclusion strings, then the room type.
        dest.writeTypedList(rateBreakdowns);
        dest.writeStringList(Inclusions);
        // writeParcelable records the RoomType class name ahead of its fields. readParcelable uses
        // that name with the supplied class loader to find RoomType.CREATOR.
        dest.writeParcelable(Room_Type, flags);
    }

    public RoomRates(Parcel in) {
        Booking_Code = in.readString();
        Rate_Type = in.readString();
        Currency_Code = in.readString();
        CancelPolicy = in.readString();
        TotalAmount = in.readDouble();
        BaseFare = in.readDouble();
        Tax = in.readDouble();
        Discount = in.readDouble();
        OtherCharges = in.readDouble();
        rateBreakdowns = in.createTypedArrayList(RateBreakdown.CREATOR);
        Inclusions = in.createStringArrayList();
        Room_Type = in.readParcelable(RoomType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomRates> CREATOR = new Creator<RoomRates>() {
        @Override
        public RoomRates createFromParcel(Parcel in) {
            return new RoomRates(in);
        }

        @Override
        public RoomRates[] newArray(int size) {
            return new RoomRates[size];
        }
    };

    /**
     * Leaves every string, list and Room_Type null, every amount at 0.0 and selected false.
     */
    public RoomRates() {
    }

    public double getBaseFare() {
        return BaseFare;
    }

    public String getBooking_Code() {
        return Booking_Code;
    }

    public String getCancelPolicy() {
        return CancelPolicy;
    }

    public double getDiscount() {
        return Discount;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public ArrayList<String> getInclusions() {
        return Inclusions;
    }

    public double getOtherCharges() {
        return OtherCharges;
    }

    public RoomType getRoom_Type() {
        return Room_Type;
    }

    public double getTax() {
        return Tax;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
