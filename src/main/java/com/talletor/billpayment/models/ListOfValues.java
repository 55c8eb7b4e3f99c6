package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One allowed value of a list-type biller field. toString gives the value, which is what the
 * field's drop-down shows.
 */
public class ListOfValues implements Parcelable {

    public String Value;

    public ListOfValues(Parcel in) {
        Value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ListOfValues> CREATOR = new Creator<ListOfValues>() {
        @Override
        public ListOfValues createFromParcel(Parcel in) {
            return new ListOfValues(in);
        }

        @Override
        public ListOfValues[] newArray(int size) {
            return new ListOfValues[size];
        }
    };

    public String getValue() {
        return Value;
    }

    @Override
    public String toString() {
        return Value;
    }
}
