/*
 * Carries the data for starting a golf booking: course, slot, date, city, country code and the
 * list of contacts. It extends Request, so it travels as the networking layer's request type. It
 * also implements Parcelable, so it can be passed between components.
 */
package com.talletor.egiftcard.golf.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.List;

public class GolfInitiateBookingRequestModel extends Request implements Parcelable {
    @Expose
    public String courseId;
    @Expose
    public String slotId;
    @Expose
    public String bookingDate;
    @Expose
    public String cityId;
    @Expose
    public String countryCode;
    /**
     * Nested contacts are serialized through their own Expose fields and parceled with
     * GolfContactDetailsModel.CREATOR.
     */
    @Expose
    public List<GolfContactDetailsModel> contacts;

    public GolfInitiateBookingRequestModel(Parcel in) {
        courseId = in.readString();
        slotId = in.readString();
        bookingDate = in.readString();
        cityId = in.readString();
        countryCode = in.readString();
        // Pairs with writeTypedList: a null list is written as a length of -1 and read back as
        // null, and each element is rebuilt through the contact CREATOR.
        contacts = in.createTypedArrayList(GolfContactDetailsModel.CREATOR);
    }

    /**
     * The empty constructor lets callers set the request's fields one by one before sending it.
     */
    public GolfInitiateBookingRequestModel() {

    }

    public static final Creator<GolfInitiateBookingRequestModel> CREATOR = new Creator<GolfInitiateBookingRequestModel>() {
        @Override
        public GolfInitiateBookingRequestModel createFromParcel(Parcel in) {
            return new GolfInitiateBookingRequestModel(in);
        }

        @Override
        public GolfInitiateBookingRequestModel[] newArray(int size) {
            return new GolfInitiateBookingRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseId);
        dest.writeString(slotId);
        dest.writeString(bookingDate);
        dest.writeString(cityId);
        dest.writeString(countryCode);
        dest.writeTypedList(contacts);
    }
}
