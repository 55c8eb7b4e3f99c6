/*
 * Holds a ValidationId, biller id, name and category, a validation date string, and a list of
 * BillDetails. It has no setters. The only constructor reads a Parcel, and the CREATOR defined
 * after writeToParcel rebuilds instances through it.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BillerValidateResponse implements Parcelable
{

    public String ValidationId;
    public String BillerId;
    public String BillerName;
    public String BillerCategory;
    public String ValidationDate;
    /**
     * Null if a null list was parcelled. getBills hands back this same list, not a copy.
     */
    public ArrayList<BillDetails> Bills;

    /**
     * Reads the five strings and the bills in the order writeToParcel writes them.
     */
    public BillerValidateResponse(Parcel in)
    {
        ValidationId = in.readString();
        BillerId = in.readString();
        BillerName = in.readString();
        BillerCategory = in.readString();
        ValidationDate = in.readString();
        // Each BillDetails is rebuilt through its own CREATOR, which in turn unparcels that bill's
        // AdditionalBillDetails list.
        Bills = in.createTypedArrayList(BillDetails.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(ValidationId);
        dest.writeString(BillerId);
        dest.writeString(BillerName);
        dest.writeString(BillerCategory);
        dest.writeString(ValidationDate);
        // The typed list goes last, after the five strings, as the constructor expects.
        dest.writeTypedList(Bills);
    }

    public static final Creator<BillerValidateResponse> CREATOR = new Creator<BillerValidateResponse>()
    {
        @Override
        public BillerValidateResponse createFromParcel(Parcel in) {return new BillerValidateResponse(in);}

        @Override
        public BillerValidateResponse[] newArray(int size) {return new BillerValidateResponse[size];}
    };

    public String getBillerCategory() {
        return BillerCategory;
    }

    public String getBillerId() {
        return BillerId;
    }

    public String getBillerName() {
        return BillerName;
    }

    public ArrayList<BillDetails> getBills() {
        return Bills;
    }

    public String getValidationDate() {
        return ValidationDate;
    }

    public String getValidationId() {
        return ValidationId;
    }
}
