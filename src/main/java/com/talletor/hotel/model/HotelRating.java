/*
 * Holds one rating, a type string and a numeric value. The class is package-private, so only types
 * in this package can refer to it.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

class HotelRating implements Parcelable
{
    public String Rating_Type;
    public double Rating;

    public HotelRating(Parcel in) {
        Rating_Type = in.readString();
        // The string is read first and the double second, matching writeToParcel. Swapping either
        // side would misread the bytes.
        Rating = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Rating_Type);
        dest.writeDouble(Rating);
    }

    public static final Parcelable.Creator<HotelRating> CREATOR = new Parcelable.Creator<HotelRating>() {
        public HotelRating createFromParcel(Parcel in) {
            return new HotelRating(in);
        }

        public HotelRating[] newArray(int size) {
            return new HotelRating[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
