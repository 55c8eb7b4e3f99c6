/*
 * Request body that names an offer and a member for a pin or unpin call. It is built with the
 * no-argument constructor and the two setters, and it can also be parceled as two strings.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class PinUnpinRequest extends Request implements Parcelable {
    @Expose
    public String OfferId;

    @Expose
    public String MemberUniqueId;

    public PinUnpinRequest() {
    }

    public void setOfferId(String offerId) {
        OfferId = offerId;
    }

    public void setMemberUniqueId(String memberUniqueId) {
        MemberUniqueId = memberUniqueId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferId);
        dest.writeString(MemberUniqueId);
    }

    /**
     * Reads OfferId and then MemberUniqueId, matching writeToParcel; either string may be null.
     */
    public PinUnpinRequest(Parcel in) {
        OfferId = in.readString();
        MemberUniqueId = in.readString();
    }

    public static final Creator<PinUnpinRequest> CREATOR = new Creator<PinUnpinRequest>() {
        @Override
        public PinUnpinRequest createFromParcel(Parcel in) {
            return new PinUnpinRequest(in);
        }

        @Override
        public PinUnpinRequest[] newArray(int size) {
            return new PinUnpinRequest[size];
        }
    };
}
