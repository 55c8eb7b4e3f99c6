/*
 * Describes one points accrual entry: a transaction id, an accrual value kept as a nullable Long,
 * details, a channel and a denomination. Gson maps each field to the JSON key named in its
 * @SerializedName. The Parcel code writes a presence byte before the Long so that null survives a
 * round trip.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointAccrualHistoryDto implements Parcelable {
    @SerializedName("lrTransactionId")
    @Expose
    private String lrTransactionId;
    /**
     * Boxed Long rather than long, so a key missing from the JSON leaves null instead of 0.
     */
    @SerializedName("accrualDate")
    @Expose
    private Long accrualDate;
    @SerializedName("transactiondetails")
    @Expose
    private String transactiondetails;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("denomination")
    @Expose
    private String denomination;

    public PointAccrualHistoryDto(Parcel in) {
        lrTransactionId = in.readString();
        // A leading byte of 0 means no value follows, and any other byte means a long comes next.
        // For a 0 byte, accrualDate stays null and reading moves straight to transactiondetails.
        if (in.readByte() == 0) {
            accrualDate = null;
        } else {
            accrualDate = in.readLong();
        }
        transactiondetails = in.readString();
        channel = in.readString();
        denomination = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lrTransactionId);
        // writeLong takes a primitive, and a null Long cannot be unboxed, so null is written as
        // the single byte 0. A value of 42 is written as byte 1 followed by the long 42.
        if (accrualDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(accrualDate);
        }
        dest.writeString(transactiondetails);
        dest.writeString(channel);
        dest.writeString(denomination);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PointAccrualHistoryDto> CREATOR = new Creator<PointAccrualHistoryDto>() {
        @Override
        public PointAccrualHistoryDto createFromParcel(Parcel in) {
            return new PointAccrualHistoryDto(in);
        }

        @Override
        public PointAccrualHistoryDto[] newArray(int size) {
            return new PointAccrualHistoryDto[size];
        }
    };

    public Long getAccrualDate() {
        return accrualDate;
    }

    public String getChannel() {
        return channel;
    }

    public String getDenomination() {
        return denomination;
    }

    public String getLrTransactionId() {
        return lrTransactionId;
    }

    public String getTransactiondetails() {
        return transactiondetails;
    }
}
