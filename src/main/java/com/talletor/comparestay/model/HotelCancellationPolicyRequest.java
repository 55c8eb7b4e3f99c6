/*
 * Collects the stay details for a cancellation-policy lookup: booking and room codes, hotel id,
 * check-in and check-out strings, room count, children details and adults per room. Callers fill
 * it through setters, and the @Expose fields are the ones a Gson instance built to honor that
 * annotation will serialize. writeToParcel and the Parcel constructor mirror each other value for
 * value, so the object can pass between Android components unchanged.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class HotelCancellationPolicyRequest extends Request implements Parcelable {

    @Expose
    private String BookingCode;
    @Expose
    private String CheckIn;
    @Expose
    private String CheckOut;
    @Expose
    private String ProviderHotelID;
    @Expose
    private String RoomTypeCode;
    @Expose
    private int Rooms;
    @Expose
    private ArrayList<ChildrenDetailsModel> EChildrenDetails;
    @Expose
    private ArrayList<Integer> AdultsPerRoom;

    public void setAdultsPerRoom(ArrayList<Integer> adultsPerRoom) {
        AdultsPerRoom = adultsPerRoom;
    }

    public void setBookingCode(String bookingCode) {
        BookingCode = bookingCode;
    }

    public void setCheckIn(String checkIn) {
        CheckIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        CheckOut = checkOut;
    }

    public void setEChildrenDetails(ArrayList<ChildrenDetailsModel> EChildrenDetails) {
        this.EChildrenDetails = EChildrenDetails;
    }

    public HotelCancellationPolicyRequest() {
    }
    public void setProviderHotelID(String providerHotelID) {
        ProviderHotelID = providerHotelID;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        RoomTypeCode = roomTypeCode;
    }

    public void setRooms(int rooms) {
        Rooms = rooms;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(BookingCode);
        parcel.writeString(CheckIn);
        parcel.writeString(CheckOut);
        parcel.writeString(ProviderHotelID);
        parcel.writeString(RoomTypeCode);
        parcel.writeInt(Rooms);
        // The children list goes out as a typed list with no per-item class names, so it must come
        // back through createTypedArrayList with ChildrenDetailsModel.CREATOR. A null list is
        // written as a marker and read back as null.
        parcel.writeTypedList(EChildrenDetails);
        // writeList records each element's type, so the Integer list is read back with
        // readArrayList and a class loader rather than with a creator.
        parcel.writeList(AdultsPerRoom);
    }

    public HotelCancellationPolicyRequest(Parcel parcel) {
        BookingCode = parcel.readString();
        CheckIn = parcel.readString();
        CheckOut = parcel.readString();
        ProviderHotelID = parcel.readString();
        RoomTypeCode = parcel.readString();
        // Reads must keep the exact order of writeToParcel: five strings, the int, then the two
        // lists.
        Rooms = parcel.readInt();
        EChildrenDetails = parcel.createTypedArrayList(ChildrenDetailsModel.CREATOR);
        AdultsPerRoom = parcel.readArrayList(Integer.class.getClassLoader());
    }

    public static final Creator<HotelCancellationPolicyRequest> CREATOR = new Creator<HotelCancellationPolicyRequest>() {
        @Override
        public HotelCancellationPolicyRequest createFromParcel(Parcel in) {
            return new HotelCancellationPolicyRequest(in);
        }

        @Override
        public HotelCancellationPolicyRequest[] newArray(int size) {
            return new HotelCancellationPolicyRequest[size];
        }
    };
}
