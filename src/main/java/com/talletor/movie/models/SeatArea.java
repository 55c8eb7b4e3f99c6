/*
 * Describes one priced seating area: area and price ids, current price, description, code, area
 * number, an order flag, a seat count and its Rows. The fields carry Expose marks for Gson. The
 * Parcel pair keeps each nullable value apart from zero or false. Since Rows hold Seats, one
 * SeatArea parcels that area's whole seat map.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SeatArea implements Parcelable {

    @Expose
    private String AreaId;
    @Expose
    private String PriceId;
    @Expose
    private Integer CurrentPrice;
    @Expose
    private String AreaDescription;
    @Expose
    private String AreaCode;
    @Expose
    private Integer AreaNumber;
    @Expose
    private Boolean HasCurrentOrder;
    @Expose
    private Integer SeatCount;
    @Expose
    private List<Row> Rows = null;

    /**
     * Each nullable Integer is read as a flag byte, plus an int only when the flag is non-zero.
     * This sequence must match writeToParcel exactly, or every later field is misread.
     */
    public SeatArea(Parcel in) {
        AreaId = in.readString();
        PriceId = in.readString();
        if (in.readByte() == 0) {
            CurrentPrice = null;
        } else {
            CurrentPrice = in.readInt();
        }
        AreaDescription = in.readString();
        AreaCode = in.readString();
        if (in.readByte() == 0) {
            AreaNumber = null;
        } else {
            AreaNumber = in.readInt();
        }
        // Three states share one byte: 0 means null, 1 means true, and any other value means
        // false. For example, false is written as 2, which is non-zero and not 1, so it reads back
        // as false.
        byte tmpHasCurrentOrder = in.readByte();
        HasCurrentOrder = tmpHasCurrentOrder == 0 ? null : tmpHasCurrentOrder == 1;
        if (in.readByte() == 0) {
            SeatCount = null;
        } else {
            SeatCount = in.readInt();
        }
        Rows = in.createTypedArrayList(Row.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AreaId);
        dest.writeString(PriceId);
        if (CurrentPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(CurrentPrice);
        }
        dest.writeString(AreaDescription);
        dest.writeString(AreaCode);
        if (AreaNumber == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(AreaNumber);
        }
        // Encodes null as 0, true as 1 and false as 2, matching the decoding in the Parcel
        // constructor.
        dest.writeByte((byte) (HasCurrentOrder == null ? 0 : HasCurrentOrder ? 1 : 2));
        if (SeatCount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(SeatCount);
        }
        // Written last, after the seat count, so each Row with its Seats follows the scalar fields
        // in the parcel.
        dest.writeTypedList(Rows);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SeatArea> CREATOR = new Creator<SeatArea>() {
        @Override
        public SeatArea createFromParcel(Parcel in) {
            return new SeatArea(in);
        }

        @Override
        public SeatArea[] newArray(int size) {
            return new SeatArea[size];
        }
    };

    public String getAreaCode() {
        return AreaCode;
    }

    public String getAreaDescription() {
        return AreaDescription;
    }

    public String getAreaId() {
        return AreaId;
    }

    public Integer getAreaNumber() {
        return AreaNumber;
    }

    public Boolean getHasCurrentOrder() {
        return HasCurrentOrder;
    }

    public List<Row> getRows() {
        return Rows;
    }

}
