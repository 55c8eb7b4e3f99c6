/*
 * Carries a page number, an item count and a list of category ids for an offers-list request, and
 * flattens them to a Parcel. The class has no setters, so the public no-arg constructor leaves 0,
 * 0 and null, and only the Parcel constructor fills the fields.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class OffersListRequest extends Request implements Parcelable {
    @Expose private int PageNumber;
    @Expose private int ItemCount;
    @Expose private ArrayList<String> CategoryIds;

    public OffersListRequest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PageNumber);
        dest.writeInt(ItemCount);
        // writeStringList stores the list size and then each string. PageNumber 2, ItemCount 20
        // and ids [a, b] therefore go out as 2, 20, 2, a, b. A null list is marked as such, so
        // createStringArrayList returns null.
        dest.writeStringList(CategoryIds);
    }

    public OffersListRequest(Parcel in) {
        PageNumber = in.readInt();
        ItemCount = in.readInt();
        CategoryIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<com.talletor.offers.models.OffersListRequest> CREATOR =
        new Creator<com.talletor.offers.models.OffersListRequest>() {
            @Override
            public com.talletor.offers.models.OffersListRequest createFromParcel(final Parcel in) {
                return new com.talletor.offers.models.OffersListRequest(in);
            }

            @Override
            public com.talletor.offers.models.OffersListRequest[] newArray(final int size) {
                return new com.talletor.offers.models.OffersListRequest[size];
            }
        };
}
