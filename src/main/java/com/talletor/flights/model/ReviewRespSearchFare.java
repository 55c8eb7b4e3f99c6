/*
 * Holds the same-named fare figures as ReviewRespFareSummary, but as strings exactly as Gson reads
 * them from JSON, and passes them on as a Parcelable. Because every field is a String, nothing is
 * parsed or checked here; a number such as 1250.5 stays the text 1250.5.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ReviewRespSearchFare implements Parcelable{

    @Expose
    public String BaseFare;

    @Expose
    public String Discount;

    @Expose
    public String Taxes;

    @Expose
    public String TotalFare;

    /**
     * Markup and TotalMiles come after TotalFare here, unlike in ReviewRespFareSummary, and the
     * Parcel order below follows this declaration order. writeString and readString keep a null as
     * null.
     */
    @Expose
    public String Markup;

    @Expose
    public String TotalMiles;

    public ReviewRespSearchFare(Parcel in) {
        BaseFare = in.readString();
        Discount = in.readString();
        Taxes = in.readString();
        TotalFare = in.readString();
        Markup = in.readString();
        TotalMiles = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BaseFare);
        dest.writeString(Discount);
        dest.writeString(Taxes);
        dest.writeString(TotalFare);
        dest.writeString(Markup);
        dest.writeString(TotalMiles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReviewRespSearchFare> CREATOR = new Parcelable.Creator<ReviewRespSearchFare>() {
        @Override
        public ReviewRespSearchFare createFromParcel(Parcel in) {
            return new ReviewRespSearchFare(in);
        }

        @Override
        public ReviewRespSearchFare[] newArray(int size) {
            return new ReviewRespSearchFare[size];
        }
    };
}
