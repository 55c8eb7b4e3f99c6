/*
 * Holds one bookable rate: codes and a rate type, a currency, cancellation policy text, five
 * amounts, a per-date breakdown, a list of inclusions, a room type and a selected flag. An
 * instance can be created empty and filled through setters, or rebuilt from a Parcel through
 * CREATOR.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoomRates implements Parcelable {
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

    private ArrayList<RateBreakdown> RateBreakdown;
    private ArrayList<String> Inclusions;
    /**
     * selected is neither written to nor read from the parcel, so an object rebuilt from a parcel
     * always starts with false, whatever the sender held.
     */
    private boolean selected;

    public RoomRates() {

    }

    /**
     * The write order is four strings, five doubles, the breakdown list, the inclusions list, and
     * Room_Type last. The Parcel constructor reads in this same order, so any change must be made
     * in both methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Booking_Code);
        parcel.writeString(Rate_Type);
        parcel.writeString(Currency_Code);
        parcel.writeString(CancelPolicy);
        parcel.writeDouble(TotalAmount);
        parcel.writeDouble(BaseFare);
        parcel.writeDouble(Tax);
        parcel.writeDouble(Discount);
        parcel.writeDouble(OtherCharges);
        // A typed list is written as its size followed by each element's own writeToParcel output.
        // For example, three breakdowns give a count of 3 followed by three RateBreakdown records,
        // and null gives -1.
        parcel.writeTypedList(RateBreakdown);
        parcel.writeStringList(Inclusions);
        // writeParcelable stores the class name ahead of the room type's fields. A null room type
        // is written as null and reads back as null.
        parcel.writeParcelable(Room_Type,flags);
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
        // The full package name is needed because the field RateBreakdown hides the class of the
        // same name.
        RateBreakdown = in.createTypedArrayList(com.talletor.comparestay.model.RateBreakdown.CREATOR);
        Inclusions = in.createStringArrayList();
        // The class loader lets readParcelable find RoomType from the class name written with it.
        Room_Type = in.readParcelable(RoomType.class.getClassLoader());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBooking_Code() {
        return Booking_Code;
    }

    public void setBooking_Code(String booking_Code) {
        Booking_Code = booking_Code;
    }

    public String getRate_Type() {
        return Rate_Type;
    }

    public void setRate_Type(String rate_Type) {
        Rate_Type = rate_Type;
    }

    public String getCurrency_Code() {
        return Currency_Code;
    }

    public void setCurrency_Code(String currency_Code) {
        Currency_Code = currency_Code;
    }

    public String getCancelPolicy() {
        return CancelPolicy;
    }

    public void setCancelPolicy(String cancelPolicy) {
        CancelPolicy = cancelPolicy;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public double getBaseFare() {
        return BaseFare;
    }

    public void setBaseFare(double baseFare) {
        BaseFare = baseFare;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getOtherCharges() {
        return OtherCharges;
    }

    public void setOtherCharges(double otherCharges) {
        OtherCharges = otherCharges;
    }



    public ArrayList<RateBreakdown> getRateBreakdown() {
        return RateBreakdown;
    }

    public void setRateBreakdown(ArrayList<RateBreakdown> rateBreakdown) {
        RateBreakdown = rateBreakdown;
    }

    public ArrayList<String> getInclusions() {
        return Inclusions;
    }

    public void setInclusions(ArrayList<String> inclusions) {
        Inclusions = inclusions;
    }

    public RoomType getRoom_Type() {
        return Room_Type;
    }

    public void setRoom_Type(RoomType room_Type) {
        Room_Type = room_Type;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
