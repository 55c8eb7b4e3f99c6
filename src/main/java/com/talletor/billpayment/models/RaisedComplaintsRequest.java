/*
 * Holds the filter and paging values for a query of raised complaints: a mobile number, start and
 * end times as longs, a page number and a page size. It carries them between Android components as
 * a Parcelable, and the setters let callers fill it one field at a time.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class RaisedComplaintsRequest extends Request implements Parcelable {

    @Expose
    public String Mobile;

    @Expose
    public long StartDate;

    @Expose
    public long EndDate;

    @Expose
    public int Page;

    @Expose
    public int Size;

    public RaisedComplaintsRequest() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: one string, two longs, then two
     * ints. Changing one order without the other shifts every later value.
     */
    public RaisedComplaintsRequest(Parcel in) {
        Mobile = in.readString();
        StartDate = in.readLong();
        EndDate = in.readLong();
        Page = in.readInt();
        Size = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Mobile);
        dest.writeLong(StartDate);
        dest.writeLong(EndDate);
        dest.writeInt(Page);
        dest.writeInt(Size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<RaisedComplaintsRequest> CREATOR = new Creator<RaisedComplaintsRequest>() {

        @Override
        public RaisedComplaintsRequest createFromParcel(Parcel in) {
            return new RaisedComplaintsRequest(in);
        }

        @Override
        public RaisedComplaintsRequest[] newArray(int size) {
            return new RaisedComplaintsRequest[size];
        }
    };

    public void setEndDate(long endDate) {
        EndDate = endDate;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPage(int page) {
        Page = page;
    }

    public void setSize(int size) {
        Size = size;
    }

    public void setStartDate(long startDate) {
        StartDate = startDate;
    }
}
