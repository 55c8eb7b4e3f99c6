/*
 * Holds one passenger-type fare breakdown, read from JSON by Gson and passed between Android
 * components as a Parcelable. The constructor and writeToParcel must move the three fields in the
 * same order and types, or unparcelling reads the wrong bytes.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRespFareBreakup implements Parcelable {

    /**
     * Held as a double and moved with writeDouble, so an index such as 2 travels as 2.0.
     */
    @Expose
     public double PaxInfoIndex;

    @Expose
     public String PaxType;

    @SerializedName("PricingInfoList")
    @Expose
     public ArrayList<ReviewRespPricingInfoList> PricingInfoList;

    public ReviewRespFareBreakup(Parcel in) {
        PaxInfoIndex = in.readDouble();
        PaxType = in.readString();
        // A list that was null when writeTypedList wrote it comes back null here, not as an empty
        // list.
        PricingInfoList = in.createTypedArrayList(ReviewRespPricingInfoList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(PaxInfoIndex);
        dest.writeString(PaxType);
        dest.writeTypedList(PricingInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReviewRespFareBreakup> CREATOR = new Parcelable.Creator<ReviewRespFareBreakup>() {
        @Override
        public ReviewRespFareBreakup createFromParcel(Parcel in) {
            return new ReviewRespFareBreakup(in);
        }

        @Override
        public ReviewRespFareBreakup[] newArray(int size) {
            return new ReviewRespFareBreakup[size];
        }
    };
}
