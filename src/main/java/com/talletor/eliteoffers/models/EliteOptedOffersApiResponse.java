/*
 * Holds a total discount amount, a total purchase amount and a list of purchased offer details,
 * and parcels the two totals as a pair of doubles.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteOptedOffersApiResponse implements Parcelable {

    public double TotalDiscountAmount;

    public double TotalPurchaseAmount;

    /**
     * Per-offer entries; Java leaves the field null until it is assigned.
     */
    public ArrayList<PurchasedOfferDetailsModel> PurchasedOfferDetails;

    /**
     * Reads TotalDiscountAmount before TotalPurchaseAmount, the order writeToParcel uses. Both are
     * doubles, so swapping the order on either side would silently exchange the two amounts.
     */
    public EliteOptedOffersApiResponse(Parcel in) {
        TotalDiscountAmount = in.readDouble();
        TotalPurchaseAmount = in.readDouble();
    }

    public static final Creator<EliteOptedOffersApiResponse> CREATOR = new Creator<EliteOptedOffersApiResponse>() {
        @Override
        public EliteOptedOffersApiResponse createFromParcel(Parcel in) {
            return new EliteOptedOffersApiResponse(in);
        }

        @Override
        public EliteOptedOffersApiResponse[] newArray(int size) {
            return new EliteOptedOffersApiResponse[size];
        }
    };

    public double getTotalDiscountAmount() {
        return TotalDiscountAmount;
    }

    public ArrayList<PurchasedOfferDetailsModel> getPurchasedOfferDetails() {
        return PurchasedOfferDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(TotalDiscountAmount);
        dest.writeDouble(TotalPurchaseAmount);
    }
}
