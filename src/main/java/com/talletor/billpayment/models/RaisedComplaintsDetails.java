/*
 * Holds one complaint record as five strings: id, date, description, status and biller name. It is
 * passed between Android components as a Parcel. The Parcel constructor and writeToParcel share
 * the same five-string order, and each getter returns its field unchanged.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RaisedComplaintsDetails implements Parcelable
{

    public String ComplaintId;
    public String ComplaintDate;
    public String ComplaintDesc;
    public String ComplaintStatus;
    public String BillerName;

    /**
     * This is the only constructor. Because all five fields are strings, reading them in a
     * different order from writeToParcel would swap values without raising any error.
     */
    public RaisedComplaintsDetails(Parcel in) {
        ComplaintId = in.readString();
        ComplaintDate = in.readString();
        ComplaintDesc = in.readString();
        ComplaintStatus = in.readString();
        BillerName = in.readString();
    }

    /**
     * The framework and typed-list readers use CREATOR to rebuild instances. newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<RaisedComplaintsDetails> CREATOR = new Creator<RaisedComplaintsDetails>() {
        @Override
        public RaisedComplaintsDetails createFromParcel(Parcel in) {
            return new RaisedComplaintsDetails(in);
        }

        @Override
        public RaisedComplaintsDetails[] newArray(int size) {
            return new RaisedComplaintsDetails[size];
        }
    };

    public String getBillerName() {
        return BillerName;
    }

    public String getComplaintDate() {
        return ComplaintDate;
    }

    public String getComplaintDesc() {
        return ComplaintDesc;
    }

    public String getComplaintId() {
        return ComplaintId;
    }

    public String getComplaintStatus() {
        return ComplaintStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // This sequence defines the parcel format, with ComplaintId first and BillerName last, and
        // the constructor reads it back in the same order.
        parcel.writeString(ComplaintId);
        parcel.writeString(ComplaintDate);
        parcel.writeString(ComplaintDesc);
        parcel.writeString(ComplaintStatus);
        parcel.writeString(BillerName);

    }
}
