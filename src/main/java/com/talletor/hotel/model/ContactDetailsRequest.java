/*
 * Builds a contact-details request: a booking id plus a list of HotelContactDetailsRequest
 * entries. Each entry holds a title, names, phone and mobile, email, type, country data, a primary
 * flag and a room number. Fields marked @Expose are the ones Gson includes when it is set to
 * honour that annotation, and the class extends the app's Request type. The outer and nested
 * classes are also Parcelable, and each writes and reads its fields in one fixed order.
 */
package com.talletor.hotel.model;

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

    /**
     * Leaves BookingId and Details null until their setters are called.
     */
    public ContactDetailsRequest() {

    }

    public void setBookingId(String bookingId) {
        BookingId = bookingId;
    }

    public void setDetails(ArrayList<HotelContactDetailsRequest> details) {
        Details = details;
    }

    /**
     * Phone, Type and RoomNo have no setters. Outside code cannot change their defaults of null,
     * null and 0, but a Parcel can restore other values.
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

        @Expose
        private boolean IsPrimary;

        @Expose
        private int RoomNo;

        public HotelContactDetailsRequest() {

        }

        public void setCountry(String country) {
            Country = country;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public void setPrimary(boolean primary) {
            IsPrimary = primary;
        }

        public void setTitle(String title) {
            Title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Title);
            dest.writeString(this.FirstName);
            dest.writeString(this.LastName);
            dest.writeString(this.Phone);
            dest.writeString(this.Mobile);
            dest.writeString(this.Email);
            dest.writeString(this.Type);
            dest.writeString(this.CountryCode);
            dest.writeString(this.Country);
            // IsPrimary is written as a single byte, 1 or 0, and the constructor turns any
            // non-zero byte back into true.
            dest.writeByte(this.IsPrimary ? (byte) 1 : (byte) 0);
            dest.writeInt(this.RoomNo);
        }

        /**
         * Reads the eleven fields in write order. Reordering either side puts every later string
         * into the wrong field and misreads the byte and the int.
         */
        public HotelContactDetailsRequest(Parcel in) {
            this.Title = in.readString();
            this.FirstName = in.readString();
            this.LastName = in.readString();
            this.Phone = in.readString();
            this.Mobile = in.readString();
            this.Email = in.readString();
            this.Type = in.readString();
            this.CountryCode = in.readString();
            this.Country = in.readString();
            this.IsPrimary = in.readByte() != 0;
            this.RoomNo = in.readInt();
        }

        public static final Parcelable.Creator<HotelContactDetailsRequest> CREATOR = new Parcelable.Creator<HotelContactDetailsRequest>() {
            @Override
            public HotelContactDetailsRequest createFromParcel(Parcel source) {
                return new HotelContactDetailsRequest(source);
            }

            @Override
            public HotelContactDetailsRequest[] newArray(int size) {
                return new HotelContactDetailsRequest[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BookingId);
        // Each Details entry is written by its own writeToParcel, so the outer parcel stays
        // readable only while the nested class reads and writes in matching order. A null list
        // reads back as null.
        dest.writeTypedList(this.Details);
    }

    /**
     * Reads BookingId, then rebuilds Details through the nested CREATOR, matching writeToParcel.
     */
    public ContactDetailsRequest(Parcel in) {
        this.BookingId = in.readString();
        this.Details = in.createTypedArrayList(HotelContactDetailsRequest.CREATOR);
    }

    public static final Parcelable.Creator<ContactDetailsRequest> CREATOR = new Parcelable.Creator<ContactDetailsRequest>() {
        @Override
        public ContactDetailsRequest createFromParcel(Parcel source) {
            return new ContactDetailsRequest(source);
        }

        @Override
        public ContactDetailsRequest[] newArray(int size) {
            return new ContactDetailsRequest[size];
        }
    };
}
