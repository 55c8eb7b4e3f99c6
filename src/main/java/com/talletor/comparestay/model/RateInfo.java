/*
 * Holds a high rate and a low rate with their currency and a disclaimer text, and copies them
 * through a Parcel as two doubles followed by two strings.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RateInfo implements Parcelable {
    private double High_Rate;
    private double Low_Rate;
    private String Currency;
    private String Rate_Disclaimer;

    /**
     * High_Rate is read first because it is written first. Swapping the two reads in only one of
     * the methods would exchange the high and low values without any error.
     */
    public RateInfo(Parcel in) {
        High_Rate = in.readDouble();
        Low_Rate = in.readDouble();
        Currency = in.readString();
        Rate_Disclaimer = in.readString();
    }

    /**
     * Android rebuilds instances through this field, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<RateInfo> CREATOR = new Creator<RateInfo>() {
        @Override
        public RateInfo createFromParcel(Parcel in) {
            return new RateInfo(in);
        }

        @Override
        public RateInfo[] newArray(int size) {
            return new RateInfo[size];
        }
    };

    public double getHigh_Rate() {
        return High_Rate;
    }

    public void setHigh_Rate(double high_Rate) {
        High_Rate = high_Rate;
    }

    public double getLow_Rate() {
        return Low_Rate;
    }

    public void setLow_Rate(double low_Rate) {
        Low_Rate = low_Rate;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public String getRate_Disclaimer() {
        return Rate_Disclaimer;
    }

    public void setRate_Disclaimer(String rate_Disclaimer) {
        Rate_Disclaimer = rate_Disclaimer;
    }

    /**
     * Returning 0 states that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(High_Rate);
        parcel.writeDouble(Low_Rate);
        parcel.writeString(Currency);
        parcel.writeString(Rate_Disclaimer);
    }
}
