/*
 * Models one pricing entry: fare identifiers, three index doubles, and two nested lists of price
 * elements and booking entries, read by Gson and carried as a Parcelable. Nesting works because
 * each list is written with writeTypedList and rebuilt with its element type's own CREATOR, so the
 * elements are parcelled inline inside this object's bytes.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewRespPricingInfoList implements Parcelable{

    @Expose
     public String FareBasisCode;

    @Expose
     public String FareKey;

    @Expose
     public String FareType;

    @Expose
     public double PaxInfoIndex;

    @Expose
     public double PricingInfoIndex;

    @Expose
     public double RouteIndex;

    /**
     * The SerializedName matches the field name, so renaming the Java field will not change the
     * JSON key Gson looks for.
     */
    @SerializedName("PricingElements")
    @Expose
     public ArrayList<ReviewRespPricingElements> PricingElements;

    @SerializedName("BookingInfoList")
    @Expose
     public ArrayList<ReviewRespBookingInfoList> BookingInfoList;

    public ReviewRespPricingInfoList(Parcel in) {
        FareBasisCode = in.readString();
        FareKey = in.readString();
        FareType = in.readString();
        PaxInfoIndex = in.readDouble();
        PricingInfoIndex = in.readDouble();
        RouteIndex = in.readDouble();
        // The two lists are read in the same order they are written, PricingElements first;
        // swapping them would hand each CREATOR the other type's bytes. A list that was null when
        // written comes back null.
        PricingElements = in.createTypedArrayList(ReviewRespPricingElements.CREATOR);
        BookingInfoList = in.createTypedArrayList(ReviewRespBookingInfoList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FareBasisCode);
        dest.writeString(FareKey);
        dest.writeString(FareType);
        dest.writeDouble(PaxInfoIndex);
        dest.writeDouble(PricingInfoIndex);
        dest.writeDouble(RouteIndex);
        dest.writeTypedList(PricingElements);
        dest.writeTypedList(BookingInfoList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReviewRespPricingInfoList> CREATOR = new Parcelable.Creator<ReviewRespPricingInfoList>() {
        @Override
        public ReviewRespPricingInfoList createFromParcel(Parcel in) {
            return new ReviewRespPricingInfoList(in);
        }

        @Override
        public ReviewRespPricingInfoList[] newArray(int size) {
            return new ReviewRespPricingInfoList[size];
        }
    };
}
