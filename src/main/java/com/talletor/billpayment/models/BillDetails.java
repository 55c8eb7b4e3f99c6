/*
 * Holds one bill: identifying and date strings, five double amounts, and a list of
 * AdditionalBillDetails rows. The only constructor reads from a Parcel. It shares a fixed order
 * with writeToParcel: nine strings, then five doubles, then the list. setBillDueDate is the sole
 * setter, though every field is public.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BillDetails implements Parcelable {

    public String BillId;
    public String BillStatus;
    public String CustomerName;
    public String BillDate;
    public String BillDueDate;
    public String ValidByDate;
    public String BillNumber;
    public String BillPeriod;
    public String EarlyBillDueDate;
    /**
     * Amounts are binary doubles, so 0.1 + 0.2 comes out as 0.30000000000000004 rather than 0.3.
     */
    public double NetBillAmount;
    public double BillAmount;
    public double BillDiscount;
    public double EarlyBillDiscount;
    public double EarlyBillAmount;
    public ArrayList<AdditionalBillDetails> AdditionalDetails;

    /**
     * Reads in writeToParcel's order. Because many neighbouring fields share a type, swapping two
     * reads silently exchanges their values instead of failing.
     */
    public BillDetails(Parcel in) {
        BillId = in.readString();
        BillStatus = in.readString();
        CustomerName = in.readString();
        BillDate = in.readString();
        BillDueDate = in.readString();
        ValidByDate = in.readString();
        BillNumber = in.readString();
        BillPeriod = in.readString();
        EarlyBillDueDate = in.readString();
        NetBillAmount = in.readDouble();
        BillAmount = in.readDouble();
        BillDiscount = in.readDouble();
        EarlyBillDiscount = in.readDouble();
        EarlyBillAmount = in.readDouble();
        // AdditionalDetails comes back null when a null list was written. Otherwise each row is
        // rebuilt through AdditionalBillDetails.CREATOR.
        AdditionalDetails = in.createTypedArrayList(AdditionalBillDetails.CREATOR);
    }

    public static final Creator<BillDetails> CREATOR = new Creator<BillDetails>() {
        @Override
        public BillDetails createFromParcel(Parcel in) {
            return new BillDetails(in);
        }

        @Override
        public BillDetails[] newArray(int size) {
            return new BillDetails[size];
        }
    };

    public ArrayList<AdditionalBillDetails> getAdditionalDetails() {
        return AdditionalDetails;
    }

    public double getBillAmount() {
        return BillAmount;
    }

    public String getBillDate() {
        return BillDate;
    }

    public double getBillDiscount() {
        return BillDiscount;
    }

    public String getBillDueDate() {
        return BillDueDate;
    }

    public String getBillId() {
        return BillId;
    }

    public String getBillNumber() {
        return BillNumber;
    }

    public String getBillPeriod() {
        return BillPeriod;
    }

    public String getBillStatus() {
        return BillStatus;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public double getEarlyBillAmount() {
        return EarlyBillAmount;
    }

    public double getEarlyBillDiscount() {
        return EarlyBillDiscount;
    }

    public String getEarlyBillDueDate() {
        return EarlyBillDueDate;
    }

    public double getNetBillAmount() {
        return NetBillAmount;
    }

    public String getValidByDate() {
        return ValidByDate;
    }

    /**
     * The only mutator. It lets a caller replace the due-date string after the object has been
     * unparcelled.
     */
    public void setBillDueDate(String billDueDate) {
        BillDueDate = billDueDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(BillId);
        parcel.writeString(BillStatus);
        parcel.writeString(CustomerName);
        parcel.writeString(BillDate);
        parcel.writeString(BillDueDate);
        parcel.writeString(ValidByDate);
        parcel.writeString(BillNumber);
        parcel.writeString(BillPeriod);
        parcel.writeString(EarlyBillDueDate);
        // The doubles follow all nine strings, starting with NetBillAmount. These five lines must
        // stay in step with the readDouble calls in the constructor.
        parcel.writeDouble(NetBillAmount);
        parcel.writeDouble(BillAmount);
        parcel.writeDouble(BillDiscount);
        parcel.writeDouble(EarlyBillDiscount);
        parcel.writeDouble(EarlyBillAmount);
        parcel.writeTypedList(AdditionalDetails);
    }
}
