/*
 * Carries one dated slice of a rate through Parcels: a date, a total, the fare parts and a nested
 * list of PricingElements. The constructor reads in exactly the order writeToParcel writes. The
 * nested list is written with writeTypedList and rebuilt through PricingElements.CREATOR, so each
 * element's own field order must match as well.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RateBreakdown implements Parcelable{

    private String Date;
    private double TotalAmount;
    private double BaseFare;
    private double Tax;
    private double Discount;
    private double OtherCharges;
    private ArrayList<PricingElements> pricingElements;

    public RateBreakdown(Parcel in) {
        Date = in.readString();
        TotalAmount = in.readDouble();
        BaseFare = in.readDouble();
        Tax = in.readDouble();
        Discount = in.readDouble();
        OtherCharges = in.readDouble();
        // createTypedArrayList returns null when writeTypedList was given a null list, so
        // pricingElements can come back null after a round trip.
        pricingElements = in.createTypedArrayList(PricingElements.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Date);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(BaseFare);
        dest.writeDouble(Tax);
        dest.writeDouble(Discount);
        dest.writeDouble(OtherCharges);
        // Written last to match the constructor, which reads the list only after the date and the
        // five doubles.
        dest.writeTypedList(pricingElements);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RateBreakdown> CREATOR = new Creator<RateBreakdown>() {
        @Override
        public RateBreakdown createFromParcel(Parcel in) {
            return new RateBreakdown(in);
        }

        @Override
        public RateBreakdown[] newArray(int size) {
            return new RateBreakdown[size];
        }
    };
}
