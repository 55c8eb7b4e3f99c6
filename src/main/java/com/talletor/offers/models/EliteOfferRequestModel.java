/*
 * Holds a type string plus a page size and a page index, and passes them through a Parcel. As a
 * Request subclass, its @Expose fields are the ones Gson includes when it is built to exclude
 * unannotated fields.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class EliteOfferRequestModel extends Request implements Parcelable {

    @Expose private String type;
    @Expose private int pageSize;
    @Expose private int pageIndex;

    public static final Creator<com.talletor.offers.models.EliteOfferRequestModel> CREATOR =
            new Creator<com.talletor.offers.models.EliteOfferRequestModel>() {
                @Override
                public com.talletor.offers.models.EliteOfferRequestModel createFromParcel(final Parcel in) {
                    return new com.talletor.offers.models.EliteOfferRequestModel(in);
                }

                @Override
                public com.talletor.offers.models.EliteOfferRequestModel[] newArray(final int size) {
                    return new com.talletor.offers.models.EliteOfferRequestModel[size];
                }
            };

    /**
     * This is the only constructor, so these three values can come only from a Parcel. The string
     * is read first, then the two ints, matching writeToParcel.
     */
    public EliteOfferRequestModel(final Parcel in) {
        type = in.readString();
        pageSize = in.readInt();
        pageIndex = in.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes type, pageSize and pageIndex in that order; the constructor reads them back in
        // the same order.
        dest.writeString(type);
        dest.writeInt(pageSize);
        dest.writeInt(pageIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
