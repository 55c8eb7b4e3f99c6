/*
 * Carries the booking detail id and gift card reference number for a gift card activation call.
 * The caller fills both strings through the setters, and both are marked with Expose for Gson. The
 * same two strings are flattened to a Parcel and read back, so the request can be placed in a
 * Parcel and rebuilt.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ActivateGiftCardRequest extends Request implements Parcelable
{

    @Expose
    private String BookingDetailId;
    @Expose
    private String GiftCardReferenceNumber;

    /**
     * Builds an empty request; both ids stay null until their setters are called.
     */
    public ActivateGiftCardRequest()
    {

    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written in this order because the Parcel constructor reads them back in the same order;
        // reordering only one side would swap the two values.
        dest.writeString(BookingDetailId);
        dest.writeString(GiftCardReferenceNumber);
    }

    public ActivateGiftCardRequest(Parcel in)
    {
        BookingDetailId = in.readString();
        GiftCardReferenceNumber = in.readString();
    }

    public static final Creator<ActivateGiftCardRequest> CREATOR = new Creator<ActivateGiftCardRequest>()
    {
        @Override
        public ActivateGiftCardRequest createFromParcel(Parcel in)
        {
            return new ActivateGiftCardRequest(in);
        }

        @Override
        public ActivateGiftCardRequest[] newArray(int size)
        {
            return new ActivateGiftCardRequest[size];
        }
    };

    public void setBookingDetailId(String bookingDetailId)
    {
        BookingDetailId = bookingDetailId;
    }

    public void setGiftCardReferenceNumber(String giftCardReferenceNumber)
    {
        GiftCardReferenceNumber = giftCardReferenceNumber;
    }
}
