/*
 * Holds one passenger's title and name parts, age, gender and seat number as public fields, and
 * moves them through a Parcel.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusReviewPassenger implements Parcelable {

    public String Title, FirstName, MiddleName, LastName;
    /**
     * Age is a double, so it is parcelled with writeDouble and readDouble, placed between the name
     * strings and Gender.
     */
    public double Age;
    public String Gender, SeatNo;

    public BusReviewPassenger(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        // The double is read at the same position where it was written. Reading it out of place
        // would misread the bytes of the neighbouring string fields.
        Age = in.readDouble();
        Gender = in.readString();
        SeatNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeDouble(Age);
        dest.writeString(Gender);
        dest.writeString(SeatNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusReviewPassenger> CREATOR = new Creator<BusReviewPassenger>() {
        @Override
        public BusReviewPassenger createFromParcel(Parcel source) {
            return new BusReviewPassenger(source);
        }

        @Override
        public BusReviewPassenger[] newArray(int size) {
            return new BusReviewPassenger[size];
        }
    };

}
