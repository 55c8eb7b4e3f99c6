/*
 * Collects the stay details needed to ask for a hotel's cancellation policy: booking and room
 * codes, check-in and check-out values, the provider's hotel id, the room count, and per-room
 * adult and child data. A caller fills it through the no-argument constructor and the setters, and
 * all eight fields carry @Expose for Gson. It can also be flattened into a Parcel and rebuilt by
 * CREATOR through the Parcel constructor.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class HotelCancellationPolicyRequest extends Request implements Parcelable
{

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
    private ArrayList<Integer> AdultsPerRoom;
    @Expose
    private ArrayList<ChildrenDetailsModel> EChildrenDetails;

    public void setBookingCode(String BookingCode) {
        this.BookingCode = BookingCode;
    }

    public void setCheckIn(String CheckIn) {
        this.CheckIn = CheckIn;
    }

    public void setCheckOut(String CheckOut) {
        this.CheckOut = CheckOut;
    }

    public void setProviderHotelID(String ProviderHotelID) {
        this.ProviderHotelID = ProviderHotelID;
    }

    public void setRoomTypeCode(String RoomTypeCode) {
        this.RoomTypeCode = RoomTypeCode;
    }

    public void setRooms(int rooms) {
        this.Rooms = rooms;
    }

    public void setAdultsPerRoom(ArrayList<Integer> adultsPerRoom) {
        this.AdultsPerRoom = adultsPerRoom;
    }

    public void setEChildrenDetails(ArrayList<ChildrenDetailsModel> childrenDetailsModels) {
        this.EChildrenDetails = childrenDetailsModels;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout is five strings, then the room count, the adults list, then the children
        // list. The constructor reads them in exactly this order. Any new field must go in at the
        // same position on both sides.
        dest.writeString(BookingCode);
        dest.writeString(CheckIn);
        dest.writeString(CheckOut);
        dest.writeString(ProviderHotelID);
        dest.writeString(RoomTypeCode);
        dest.writeInt(Rooms);
        // writeList tags each element with its type, which is how readArrayList in the constructor
        // rebuilds Integer values. A null list is written as a -1 length and read back as null.
        dest.writeList(AdultsPerRoom);
        // writeTypedList stores only each element's fields and not its class name, so the reader
        // has to name ChildrenDetailsModel.CREATOR itself.
        dest.writeTypedList(EChildrenDetails);
    }

    public static final Parcelable.Creator<HotelCancellationPolicyRequest> CREATOR = new Parcelable.Creator<HotelCancellationPolicyRequest>() {
        public HotelCancellationPolicyRequest createFromParcel(Parcel in) {
            return new HotelCancellationPolicyRequest(in);
        }

        public HotelCancellationPolicyRequest[] newArray(int size) {
            return new HotelCancellationPolicyRequest[size];
        }
    };

    public HotelCancellationPolicyRequest() {
    }

    public HotelCancellationPolicyRequest(Parcel in) {
        BookingCode = in.readString();
        CheckIn = in.readString();
        CheckOut = in.readString();
        ProviderHotelID = in.readString();
        RoomTypeCode = in.readString();
        Rooms = in.readInt();
        AdultsPerRoom = in.readArrayList(Integer.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written. EChildrenDetails can
        // therefore be null after unparcelling rather than empty.
        EChildrenDetails = in.createTypedArrayList(ChildrenDetailsModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
