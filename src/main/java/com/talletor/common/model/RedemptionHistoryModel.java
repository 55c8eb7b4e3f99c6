/*
 * Wraps one page of redemption history: a list of entries plus page, size and total counters. Gson
 * maps these from the JSON keys named in the annotations, and the class is parcelable so it can
 * pass between components. Each counter is a nullable Integer and crosses the Parcel as a presence
 * byte plus an optional int. The entry list is delegated to the PointRedemptionHistoryDto CREATOR.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedemptionHistoryModel implements Parcelable {
    @SerializedName("redemptionDtos")
    @Expose
    private List<PointRedemptionHistoryDto> redemptionDtos = null;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("size")
    @Expose
    private Integer size;
    @SerializedName("page")
    @Expose
    private Integer page;

    /**
     * Reads page, size and total in that order. This differs from the declaration order but
     * matches writeToParcel, and matching the writer is all the reader depends on.
     */
    public RedemptionHistoryModel(Parcel in) {
        // A flag byte of 0 means null with no int following. For example, bytes 1 then 3 give page
        // 3.
        if (in.readByte() == 0) {
            page = null;
        } else {
            page = in.readInt();
        }
        if (in.readByte() == 0) {
            size = null;
        } else {
            size = in.readInt();
        }
        if (in.readByte() == 0) {
            total = null;
        } else {
            total = in.readInt();
        }
        // Each entry is rebuilt by the PointRedemptionHistoryDto Parcel constructor, so that
        // class's field order also governs this stream.
        redemptionDtos = in.createTypedArrayList(PointRedemptionHistoryDto.CREATOR);
    }

    public static final Creator<RedemptionHistoryModel> CREATOR = new Creator<RedemptionHistoryModel>() {
        @Override
        public RedemptionHistoryModel createFromParcel(Parcel in) {
            return new RedemptionHistoryModel(in);
        }

        @Override
        public RedemptionHistoryModel[] newArray(int size) {
            return new RedemptionHistoryModel[size];
        }
    };

    public List<PointRedemptionHistoryDto> getRedemptionDtos() {
        return redemptionDtos;
    }

    public Integer getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (page == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(page);
        }
        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(size);
        }
        if (total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(total);
        }
        // A null list is written as a null marker, so the reader restores null rather than an
        // empty list.
        dest.writeTypedList(redemptionDtos);
    }
}
