/*
 * Collects an offer id, a mobile number and the CardFirstSix and CardLastFour values through
 * setters. It writes the four strings to a Parcel in a fixed order that the Parcel constructor
 * reads back. As a Request subclass, its @Expose fields are those Gson includes when it is built
 * to exclude unannotated fields.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class OfferTrackRequestModel extends Request implements Parcelable {

    @Expose private String OfferId;
    @Expose private String MobileNo;
    @Expose private String CardFirstSix;
    @Expose private String CardLastFour;


    public static final Creator<com.talletor.offers.models.OfferTrackRequestModel> CREATOR =
            new Creator<com.talletor.offers.models.OfferTrackRequestModel>() {
                @Override
                public com.talletor.offers.models.OfferTrackRequestModel createFromParcel(final Parcel in) {
                    return new com.talletor.offers.models.OfferTrackRequestModel(in);
                }

                @Override
                public com.talletor.offers.models.OfferTrackRequestModel[] newArray(final int size) {
                    return new com.talletor.offers.models.OfferTrackRequestModel[size];
                }
            };

    /**
     * All four fields start as null, and each setter fills one of them.
     */
    public OfferTrackRequestModel() {
    }

    /**
     * Writes OfferId, MobileNo, CardFirstSix and CardLastFour in that order. All four are strings,
     * so swapping two writes would not fail but would put values into the wrong fields on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferId);
        dest.writeString(MobileNo);
        dest.writeString(CardFirstSix);
        dest.writeString(CardLastFour);
    }

    public OfferTrackRequestModel(final Parcel in) {
        OfferId = in.readString();
        MobileNo = in.readString();
        CardFirstSix = in.readString();
        CardLastFour = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each setter stores the value as given, with no length or format check.
     */
    public void setCardFirstSix(String cardFirstSix) {
        CardFirstSix = cardFirstSix;
    }

    public void setCardLastFour(String cardLastFour) {
        CardLastFour = cardLastFour;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setOfferId(String offerId) {
        OfferId = offerId;
    }
}
