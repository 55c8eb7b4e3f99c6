/*
 * Builds a request that pairs a booking id with a list of contact entries; it extends Request,
 * marks its fields with @Expose for Gson, and is Parcelable so it can be passed between
 * components. Callers create it with the no-arg constructor, fill BookingId and Details through
 * setters, and fill each HotelContactDetailsRequest the same way. The outer parcel holds the
 * booking id and then the typed list of contacts. Each contact's own parcel holds nine strings, a
 * primary flag byte and a room number.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class ContactDetailsRequest extends Request implements Parcelable {

    @Expose
    private String BookingId;
    @Expose
    private ArrayList<HotelContactDetailsRequest> Details;

    public ContactDetailsRequest() {

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(BookingId);
        // writeTypedList relies on each element's writeToParcel, and the constructor rebuilds the
        // elements with HotelContactDetailsRequest.CREATOR.
        parcel.writeTypedList(Details);
    }

    public static final Creator<ContactDetailsRequest> CREATOR = new Creator<ContactDetailsRequest>() {
        @Override
        public ContactDetailsRequest createFromParcel(Parcel in) {
            return new ContactDetailsRequest(in);
        }

        @Override
        public ContactDetailsRequest[] newArray(int size) {
            return new ContactDetailsRequest[size];
        }
    };

    /**
     * Must read BookingId before Details to match the write order.
     */
    public ContactDetailsRequest(Parcel parcel){
        BookingId = parcel.readString();
        Details = parcel.createTypedArrayList(HotelContactDetailsRequest.CREATOR);
    }

    public void setBookingId( String bookingId ) {
        BookingId = bookingId;
    }

    public void setDetails( ArrayList<HotelContactDetailsRequest> details ) {
        Details = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One contact entry: name parts, phone numbers, email, type, country fields, a primary flag
     * and the room number it belongs to.
     */
    public static class HotelContactDetailsRequest implements Parcelable {

        @Expose
        private String Title;
        @Expose
        private String FirstName;
        @Expose
        private String LastName;
        @Expose
        private String Phone;
        @Expose
        private String Mobile;
        @Expose
        private String Email;
        @Expose
        private String Type;
        @Expose
        private String CountryCode;
        @Expose
        private String Country;
        /**
         * Nothing here checks that only one entry in Details is primary.
         */
        @Expose
        private boolean IsPrimary;
        @Expose
        private int RoomNo;

        public HotelContactDetailsRequest() {
            
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(Title);
            parcel.writeString(FirstName);
            parcel.writeString(LastName);
            parcel.writeString(Phone);
            parcel.writeString(Mobile);
            parcel.writeString(Email);
            parcel.writeString(Type);
            parcel.writeString(CountryCode);
            parcel.writeString(Country);
            parcel.writeByte((byte) (IsPrimary ? 1 : 0));
            parcel.writeInt(RoomNo);
        }

        public static final Creator<HotelContactDetailsRequest> CREATOR =
                new Creator<HotelContactDetailsRequest>() {
                    @Override
                    public HotelContactDetailsRequest createFromParcel(Parcel in) {
                        return new HotelContactDetailsRequest(in);
                    }

                    @Override
                    public HotelContactDetailsRequest[] newArray(int size) {
                        return new HotelContactDetailsRequest[size];
                    }
                };

        public HotelContactDetailsRequest(Parcel parcel){
            Title = parcel.readString();
            FirstName = parcel.readString();
            LastName = parcel.readString();
            Phone = parcel.readString();
            Mobile = parcel.readString();
            Email = parcel.readString();
            Type = parcel.readString();
            CountryCode = parcel.readString();
            Country = parcel.readString();
            // A stored byte of 1 gives IsPrimary true; a stored 0 gives false.
            IsPrimary = parcel.readByte() != 0;
            RoomNo = parcel.readInt();
        }

        public void setTitle( String title) {
            Title = title;
        }

        public void setFirstName( String firstName) {
            FirstName = firstName;
        }

        public void setLastName( String lastName) {
            LastName = lastName;
        }

        public void setMobile( String mobile) {
            Mobile = mobile;
        }

        public void setEmail( String email) {
            Email = email;
        }

        public void setCountryCode( String countryCode) {
            CountryCode = countryCode;
        }

        public void setCountry( String country) {
            Country = country;
        }

        public void setPrimary( boolean primary) {
            IsPrimary = primary;
        }
    }
}
