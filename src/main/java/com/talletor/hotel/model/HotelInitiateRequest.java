/*
 * Carries the identifiers used to start a hotel booking: search id, hotel id, booking code, room
 * type code, and the PanCardNumber value. Callers fill it through setters after the public
 * no-argument constructor. Because it is Parcelable it can be handed between Android components.
 * writeToParcel and the private constructor move the five strings in one fixed order.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class HotelInitiateRequest extends Request<HotelInitiateRequest> implements Parcelable
{
    @Expose
    private String SearchId;
    @Expose
    private String HotelId;
    @Expose
    private String BookingCode;
    @Expose
    private String RoomTypeCode;
    @Expose
    private String PanCardNumber;

    public void setSearchId(String searchId) {
        this.SearchId = searchId;
    }
    public void setHotelId(String hotelId) {
        this.HotelId = hotelId;
    }
    public void setBookingCode(String bookingCode) {
        this.BookingCode = bookingCode;
    }
    public void setRoomTypeCode(String roomTypeCode) {
        this.RoomTypeCode = roomTypeCode;
    }
    public void setPanCardNumber(String panCardNumber) {
        this.PanCardNumber = panCardNumber;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so adding or moving a write here shifts every later read in
        // the private constructor.
        dest.writeString(SearchId);
        dest.writeString(HotelId);
        dest.writeString(BookingCode);
        dest.writeString(RoomTypeCode);
        dest.writeString(PanCardNumber);
    }

    public static final Parcelable.Creator<HotelInitiateRequest> CREATOR = new Parcelable.Creator<HotelInitiateRequest>() {
        public HotelInitiateRequest createFromParcel(Parcel in) {
            return new HotelInitiateRequest(in);
        }

        public HotelInitiateRequest[] newArray(int size) {
            return new HotelInitiateRequest[size];
        }
    };

    public HotelInitiateRequest() {}

    /**
     * Any field left null before parcelling is read back as null. The constructor is private, so
     * other code rebuilds instances through CREATOR.
     */
    private HotelInitiateRequest(Parcel in) {
        SearchId = in.readString();
        HotelId = in.readString();
        BookingCode = in.readString();
        RoomTypeCode = in.readString();
        PanCardNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
