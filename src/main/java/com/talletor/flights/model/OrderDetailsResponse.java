/*
 * Holds one provider confirmation number and lets it cross Android component boundaries as a
 * Parcelable. The constructor reads and writeToParcel writes that single string, so the parcel
 * carries exactly one string.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailsResponse implements Parcelable {

    public String ProviderConfirmationNo;

    /**
     * Called by CREATOR; it reads back the one string that writeToParcel wrote, which may be null
     * because Parcel strings accept null.
     */
    public OrderDetailsResponse(Parcel in) {
        ProviderConfirmationNo = in.readString();
    }

    public static final Creator<OrderDetailsResponse> CREATOR = new Creator<OrderDetailsResponse>() {
        @Override
        public OrderDetailsResponse createFromParcel(Parcel in) {
            return new OrderDetailsResponse(in);
        }

        @Override
        public OrderDetailsResponse[] newArray(int size) {
            return new OrderDetailsResponse[size];
        }
    };

    public String getProviderConfirmationNo() {
        return ProviderConfirmationNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProviderConfirmationNo);
    }
}
