/*
 * Carries the search, hotel, booking and room-type identifiers for a hotel initiate call, with a
 * getter and a setter for each. It extends the request superclass typed with itself and implements
 * Parcelable, writing the four strings in one fixed order that the private Parcel constructor
 * reads back.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class HotelInitiateRequest extends Request<HotelInitiateRequest> implements Parcelable {

    @Expose
    private String SearchId;
    @Expose
    private String HotelId;
    @Expose
    private String BookingCode;
    @Expose
    private String RoomTypeCode;

    public HotelInitiateRequest() {

    }

    public String getBookingCode() {
        return BookingCode;
    }

    public String getHotelId() {
        return HotelId;
    }

    public String getRoomTypeCode() {
        return RoomTypeCode;
    }

    public String getSearchId() {
        return SearchId;
    }

    public void setBookingCode(String bookingCode) {
        BookingCode = bookingCode;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        RoomTypeCode = roomTypeCode;
    }

    public void setSearchId(String searchId) {
        SearchId = searchId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is search id, hotel id, booking code, then room type code. Swapping any two
        // here without the same change in the constructor would load values into the wrong fields,
        // because all four are plain strings and nothing in the Parcel marks which is which.
        dest.writeString(SearchId);
        dest.writeString(HotelId);
        dest.writeString(BookingCode);
        dest.writeString(RoomTypeCode);

    }

    private HotelInitiateRequest(Parcel parcel) {
        SearchId = parcel.readString();
        HotelId = parcel.readString();
        BookingCode = parcel.readString();
        RoomTypeCode = parcel.readString();
    }

    public static final Creator<HotelInitiateRequest> CREATOR = new Creator<HotelInitiateRequest>() {
        @Override
        public HotelInitiateRequest createFromParcel(Parcel in) {
            return new HotelInitiateRequest(in);
        }

        @Override
        public HotelInitiateRequest[] newArray(int size) {
            return new HotelInitiateRequest[size];
        }
    };
}
