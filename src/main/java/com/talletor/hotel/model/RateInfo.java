/*
 * Parcelable holder for a high and a low rate, a currency and a disclaimer text. The two doubles
 * are written before the two strings, and the Parcel constructor reads them back in that same
 * order; reordering either side would shift every later value.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RateInfo implements Parcelable{

    private double High_Rate;
    private double Low_Rate;
    private String Currency;
    private String Rate_Disclaimer;

    /**
     * Public, so other code can build an instance straight from a Parcel positioned at the start
     * of these four values, not only through CREATOR.
     */
    public RateInfo(Parcel in) {
        High_Rate = in.readDouble();
        Low_Rate = in.readDouble();
        Currency = in.readString();
        Rate_Disclaimer = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(High_Rate);
        dest.writeDouble(Low_Rate);
        dest.writeString(Currency);
        dest.writeString(Rate_Disclaimer);


    }

    @Override
    public int describeContents() {
        return 0;
    }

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
}
