/*
 * Holds one page of raised complaints together with the total record count, and passes both
 * between components as a Parcelable. The constructor and writeToParcel must keep the same field
 * order.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RaisedComplaintsResponse implements Parcelable {
    public ArrayList<RaisedComplaintsDetails> Complaints;
    public int TotalRecords;

    public RaisedComplaintsResponse(Parcel in) {
        // A list written as null by writeTypedList comes back null here, so callers of
        // getComplaints must handle null as well as an empty list.
        Complaints = in.createTypedArrayList(RaisedComplaintsDetails.CREATOR);
        TotalRecords = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(Complaints);
        dest.writeInt(TotalRecords);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RaisedComplaintsResponse> CREATOR = new Creator<RaisedComplaintsResponse>() {
        @Override
        public RaisedComplaintsResponse createFromParcel(Parcel in) {
            return new RaisedComplaintsResponse(in);
        }

        @Override
        public RaisedComplaintsResponse[] newArray(int size) {
            return new RaisedComplaintsResponse[size];
        }
    };

    public ArrayList<RaisedComplaintsDetails> getComplaints() {
        return Complaints;
    }

    public int getTotalRecords() {
        return TotalRecords;
    }
}
