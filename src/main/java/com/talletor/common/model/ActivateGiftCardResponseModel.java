/*
 * Holds the result of a gift card activation: an activation flag plus message and status text,
 * with Parcelable support so the result can be written to a Parcel and rebuilt.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivateGiftCardResponseModel implements Parcelable
{

    public boolean IsActivated;
    public String Message;
    public String Status;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The boolean is stored as one byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true, so the read order must stay flag, then Message, then Status.
        dest.writeByte((byte) (IsActivated ? 1 : 0));
        dest.writeString(Message);
        dest.writeString(Status);
    }

    public ActivateGiftCardResponseModel(Parcel in)
    {
        IsActivated = in.readByte() != 0;
        Message = in.readString();
        Status = in.readString();
    }

    public static final Creator<ActivateGiftCardResponseModel> CREATOR = new Creator<ActivateGiftCardResponseModel>()
    {
        @Override
        public ActivateGiftCardResponseModel createFromParcel(Parcel in)
        {
            return new ActivateGiftCardResponseModel(in);
        }

        @Override
        public ActivateGiftCardResponseModel[] newArray(int size)
        {
            return new ActivateGiftCardResponseModel[size];
        }
    };

    public String getMessage()
    {
        return Message;
    }
}
