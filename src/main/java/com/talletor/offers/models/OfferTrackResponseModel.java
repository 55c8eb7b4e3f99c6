/*
 * Holds a tracking id and a redirect url and passes both through a Parcel. The values arrive only
 * through the Parcel constructor, and the getters return them unchanged.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferTrackResponseModel implements Parcelable {
    private String TrackingId;
    private String RedirectUrl;

    /**
     * Reads TrackingId before RedirectUrl, the same order writeToParcel uses. Both are strings, so
     * a mismatch in order would silently swap them.
     */
    public OfferTrackResponseModel(Parcel in) {
        TrackingId = in.readString();
        RedirectUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TrackingId);
        dest.writeString(RedirectUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<com.talletor.offers.models.OfferTrackResponseModel> CREATOR =
            new Creator<com.talletor.offers.models.OfferTrackResponseModel>() {
                @Override
                public com.talletor.offers.models.OfferTrackResponseModel createFromParcel(
                    Parcel in) {
                    return new com.talletor.offers.models.OfferTrackResponseModel(in);
                }

                @Override
                public com.talletor.offers.models.OfferTrackResponseModel[] newArray(int size) {
                    return new com.talletor.offers.models.OfferTrackResponseModel[size];
                }
            };

    /**
     * Returns null if the parcel carried a null string.
     */
    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public String getTrackingId() {
        return TrackingId;
    }
}
