/*
 * Pairs a rating type label with a numeric rating and carries both through a Parcel. The class is
 * package-private, so only code in the model package can name it, while its public CREATOR still
 * lets Android rebuild it from a Parcel.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

class HotelRating implements Parcelable {

    public String Rating_Type;
    public double Rating;

    public String getRating_Type() {
        return Rating_Type;
    }

    public double getRating() {
        return Rating;
    }

    public void setRating(double rating) {
        Rating = rating;
    }

    public void setRating_Type(String rating_Type) {
        Rating_Type = rating_Type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Rating_Type);
        // The rating is written as a double, so a fractional rating such as 4.5 comes back
        // exactly.
        parcel.writeDouble(Rating);
    }

    public HotelRating(Parcel parcel) {
        Rating_Type = parcel.readString();
        Rating = parcel.readDouble();
    }

    public static final Creator<HotelRating> CREATOR = new Creator<HotelRating>() {
        @Override
        public HotelRating createFromParcel(Parcel in) {
            return new HotelRating(in);
        }

        @Override
        public HotelRating[] newArray(int size) {
            return new HotelRating[size];
        }
    };

}
