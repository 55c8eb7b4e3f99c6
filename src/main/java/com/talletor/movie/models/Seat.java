/*
 * Holds one seat's number, code, status and id, marked with Expose for Gson and parcelled in that
 * order. Status is the only field with a setter, so callers can change a seat's status after it is
 * built.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Seat implements Parcelable {

    @Expose
    private Integer Number;
    @Expose
    private String Code;
    @Expose
    private String Status;
    @Expose
    private String SeatId;

    /**
     * Number is a nullable Integer, so a flag byte comes first. A 0 means null and no int is read,
     * while 1 means the next int is the number. For example, seat 12 is written as byte 1 then 12.
     */
    public Seat(Parcel in) {
        if (in.readByte() == 0) {
            Number = null;
        } else {
            Number = in.readInt();
        }
        Code = in.readString();
        Status = in.readString();
        SeatId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (Number == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(Number);
        }
        dest.writeString(Code);
        dest.writeString(Status);
        dest.writeString(SeatId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Seat> CREATOR = new Creator<Seat>() {
        @Override
        public Seat createFromParcel(Parcel in) {
            return new Seat(in);
        }

        @Override
        public Seat[] newArray(int size) {
            return new Seat[size];
        }
    };

    public String getSeatId() {
        return SeatId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

}
