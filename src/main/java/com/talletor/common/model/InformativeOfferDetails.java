/*
 * Holds five strings (an image URL, a banner action type and its value, an offer type and a brand
 * name) and parcels them in declaration order. The getters return the public fields unchanged.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InformativeOfferDetails implements Parcelable {
    public String imageUrl;
    public String bannerActionType;
    public String bannerActionValue;
    public String offerType;
    public String offerBrandName;

    /**
     * Reads each string back in write order. A field written as null returns as null, so callers
     * of getBannerActionValue and the other getters must allow for null.
     */
    public InformativeOfferDetails(Parcel in) {
        imageUrl = in.readString();
        bannerActionType = in.readString();
        bannerActionValue = in.readString();
        offerType = in.readString();
        offerBrandName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(bannerActionType);
        dest.writeString(bannerActionValue);
        dest.writeString(offerType);
        dest.writeString(offerBrandName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets a Parcel or an Intent extra rebuild the object through the Parcel constructor.
     */
    public static final Creator<InformativeOfferDetails> CREATOR = new Creator<InformativeOfferDetails>() {
        @Override
        public InformativeOfferDetails createFromParcel(Parcel in) {
            return new InformativeOfferDetails(in);
        }

        @Override
        public InformativeOfferDetails[] newArray(int size) {
            return new InformativeOfferDetails[size];
        }
    };

    public String getBannerActionType() {
        return bannerActionType;
    }

    public String getBannerActionValue() {
        return bannerActionValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOfferBrandName() {
        return offerBrandName;
    }

    public String getOfferType() {
        return offerType;
    }
}
