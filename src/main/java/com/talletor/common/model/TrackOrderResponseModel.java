/*
 * Carries an order-tracking result, made of a list of booking details and one shipping address, so
 * it can be passed between Android components as a Parcel. The outer model writes the list first
 * and the nested address second, and its constructor reads them back in that same order. The
 * address handles its own fields through its writeToParcel and CREATOR. BookingDetailsModel must
 * itself be Parcelable with a CREATOR, since the typed-list calls rely on it.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TrackOrderResponseModel implements Parcelable {

    public ArrayList<BookingDetailsModel> BookingDetail;
    public TrackShippingAddressModel ShippingAddress;

    public TrackOrderResponseModel(Parcel in) {
        // createTypedArrayList rebuilds each element with BookingDetailsModel.CREATOR; a list
        // written as null comes back as null, not as an empty list.
        BookingDetail = in.createTypedArrayList(BookingDetailsModel.CREATOR);
        // The nested class's loader is passed so the platform can find TrackShippingAddressModel
        // and its CREATOR when rebuilding the address.
        ShippingAddress = in.readParcelable(TrackShippingAddressModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(BookingDetail);
        // The flags are passed through so the nested write sees the same context as the outer one.
        dest.writeParcelable(ShippingAddress, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrackOrderResponseModel> CREATOR = new Creator<TrackOrderResponseModel>() {
        @Override
        public TrackOrderResponseModel createFromParcel(Parcel in) {
            return new TrackOrderResponseModel(in);
        }

        @Override
        public TrackOrderResponseModel[] newArray(int size) {
            return new TrackOrderResponseModel[size];
        }
    };

    /**
     * Returns the stored list itself, so changes made by the caller alter this model.
     */
    public ArrayList<BookingDetailsModel> getBookingDetail() {
        return BookingDetail;
    }

    public TrackShippingAddressModel getShippingAddress() {
        return ShippingAddress;
    }

    /**
     * Postal address shown with a tracked order, flattened to ten strings that are written and
     * read in one fixed order.
     */
    public static class TrackShippingAddressModel implements Parcelable {
        public String Id;
        public String Type;
        public String FullName;
        public String ContactNo;
        public String Address1;
        public String Address2;
        public String Landmark;
        public String City;
        public String State;
        public String Pincode;

        /**
         * The read order must match writeToParcel below string for string; a mismatch would
         * silently shift values, putting for example the city into State.
         */
        public TrackShippingAddressModel(Parcel in) {
            Id = in.readString();
            Type = in.readString();
            FullName = in.readString();
            ContactNo = in.readString();
            Address1 = in.readString();
            Address2 = in.readString();
            Landmark = in.readString();
            City = in.readString();
            State = in.readString();
            Pincode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(Type);
            dest.writeString(FullName);
            dest.writeString(ContactNo);
            dest.writeString(Address1);
            dest.writeString(Address2);
            dest.writeString(Landmark);
            dest.writeString(City);
            dest.writeString(State);
            dest.writeString(Pincode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TrackShippingAddressModel> CREATOR = new Creator<TrackShippingAddressModel>() {
            @Override
            public TrackShippingAddressModel createFromParcel(Parcel in) {
                return new TrackShippingAddressModel(in);
            }

            @Override
            public TrackShippingAddressModel[] newArray(int size) {
                return new TrackShippingAddressModel[size];
            }
        };

        public String getAddress1() {
            return Address1;
        }

        public String getAddress2() {
            return Address2;
        }

        public String getCity() {
            return City;
        }

        public String getContactNo() {
            return ContactNo;
        }

        public String getFullName() {
            return FullName;
        }

        public String getLandmark() {
            return Landmark;
        }

        public String getPincode() {
            return Pincode;
        }

        public String getState() {
            return State;
        }
    }
}
