/*
 * Holds the identity of one chosen seat and the area it belongs to, and passes it between Android
 * components as a Parcelable. The eight-argument constructor sets every field except areaIndex,
 * which stays 0 until setAreaIndex is called. writeToParcel and the Parcel constructor then copy
 * all nine fields in one fixed order.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SeatIdentifier implements Parcelable {

    /**
     * The constructor replaces these empty-string defaults, and those of AreaDesc and AreaCode,
     * with its arguments, so they can still end up null.
     */
    public String seatByRowId="";
    public String seatByRowName="";
    public String seatKeys="";
    public String AreaDesc="";
    public int AreaNum=0;
    public String AreaCode="";
    public String AreaId;
    public String seatIndex;
    public int areaIndex;

    /**
     * The parameter order here differs from the Parcel order: seatIndex comes before areaId.
     */
    public SeatIdentifier(String seatByRowId, String seatByRowName, String seatKeys, String areaDesc,
                          int areaNum, String areaCode, String seatIndex, String areaId) {
        this.seatByRowId = seatByRowId;
        this.seatByRowName = seatByRowName;
        this.seatKeys = seatKeys;
        AreaDesc = areaDesc;
        AreaNum = areaNum;
        AreaCode = areaCode;
        this.seatIndex = seatIndex;
        this.AreaId = areaId;
    }

    public String getAreaId() {
        return AreaId;
    }

    public String getSeatIndex() {
        return seatIndex;
    }

    public String getSeatByRowId() {
        return seatByRowId;
    }

    public String getSeatByRowName() {
        return seatByRowName;
    }

    public String getSeatKeys() {
        return seatKeys;
    }

    public String getAreaDesc() {
        return AreaDesc;
    }

    public int getAreaNum() {
        return AreaNum;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public int getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(int areaIndex) {
        this.areaIndex = areaIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A Parcel is read back by position and not by name, so this order must match the Parcel
        // constructor exactly, with areaIndex between seatIndex and AreaId.
        dest.writeString(seatByRowId);
        dest.writeString(seatByRowName);
        dest.writeString(seatKeys);
        dest.writeString(AreaDesc);
        dest.writeInt(AreaNum);
        dest.writeString(AreaCode);

        dest.writeString(seatIndex);
        dest.writeInt(areaIndex);
        dest.writeString(AreaId);

    }

    /**
     * Reads in the order writeToParcel wrote; any mismatch would shift every later value.
     */
    public SeatIdentifier(Parcel parcel){
        this.seatByRowId = parcel.readString();
        this.seatByRowName = parcel.readString();
        this.seatKeys = parcel.readString();
        this.AreaDesc = parcel.readString();
        this.AreaNum = parcel.readInt();
        this.AreaCode = parcel.readString();

        this.seatIndex = parcel.readString();
        this.areaIndex = parcel.readInt();
        this.AreaId = parcel.readString();

    }

    public static final Creator<SeatIdentifier> CREATOR = new Creator<SeatIdentifier>() {
        @Override
        public SeatIdentifier createFromParcel(Parcel in) {
            return new SeatIdentifier(in);
        }

        @Override
        public SeatIdentifier[] newArray(int size) {
            return new SeatIdentifier[size];
        }
    };
}
