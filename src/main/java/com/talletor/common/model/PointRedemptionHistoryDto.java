/*
 * Carries one redemption history entry between Android components by flattening it into a Parcel
 * and rebuilding it field by field. The Parcel constructor and writeToParcel must visit the fields
 * in one identical order, because a Parcel stores no field names, and CREATOR routes each incoming
 * parcel to that constructor. Nullable boxed numbers travel as a presence byte, followed by the
 * value only when it is present. The nested payment list is written and read through the
 * PaymentTransactionsModel CREATOR.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PointRedemptionHistoryDto implements Parcelable {
    private String MemberIdentitfier;
    private long TransactionDate;
    private String Description;
    private String Status;
    private String ModuleId;
    private String CreatedOn;
    private String OrderId;
    private String RequestId;
    private String OrderNo;
    private Double Amount;
    private String Channel;
    private Integer pointsAmount;
    private String SuperPnr;
    public ArrayList<PaymentTransactionsModel> OrderPaymentDetails;
    private boolean isHeader;
    private String title;


    /**
     * Reads in exactly the order writeToParcel writes. Swapping any two reads shifts every later
     * value onto the wrong field or type. isHeader comes back from one byte, where any non-zero
     * value means true.
     */
    public PointRedemptionHistoryDto(Parcel in) {
        MemberIdentitfier = in.readString();
        OrderId = in.readString();
        RequestId = in.readString();
        isHeader = in.readByte() != 0;
        title = in.readString();
        OrderNo = in.readString();
        SuperPnr = in.readString();
        CreatedOn = in.readString();
        TransactionDate = in.readLong();
        Description = in.readString();
        Status = in.readString();
        ModuleId = in.readString();
        // A zero flag byte means pointsAmount was null on the writing side, so no int follows.
        // Otherwise the int comes next: bytes 1 then 250 restore 250.
        if (in.readByte() == 0) {
            pointsAmount = null;
        } else {
            pointsAmount = in.readInt();
        }
        Channel = in.readString();
        if (in.readByte() == 0) {
            Amount = null;
        } else {
            Amount = in.readDouble();
        }
        // Rebuilds the payment list through the PaymentTransactionsModel CREATOR. A list that was
        // written as null comes back as null, not as an empty list.
        OrderPaymentDetails = in.createTypedArrayList(PaymentTransactionsModel.CREATOR);
    }

    public static final Creator<PointRedemptionHistoryDto> CREATOR = new Creator<PointRedemptionHistoryDto>() {
        @Override
        public PointRedemptionHistoryDto createFromParcel(Parcel in) {
            return new PointRedemptionHistoryDto(in);
        }

        @Override
        public PointRedemptionHistoryDto[] newArray(int size) {
            return new PointRedemptionHistoryDto[size];
        }
    };

    public String getModuleId() {
        return ModuleId;
    }

    public String getDescription() {
        return Description;
    }

    public Double getAmount() {
        return Amount;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getStatus() {
        return Status;
    }

    public String getChannel() {
        return Channel;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public long getTransactionDate() {
        return TransactionDate;
    }

    public ArrayList<PaymentTransactionsModel> getOrderPaymentDetails() {
        return OrderPaymentDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MemberIdentitfier);
        dest.writeString(OrderId);
        dest.writeString(RequestId);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(title);
        dest.writeString(OrderNo);
        dest.writeString(SuperPnr);
        dest.writeString(CreatedOn);
        dest.writeLong(TransactionDate);
        dest.writeString(Description);
        dest.writeString(Status);
        dest.writeString(ModuleId);
        // A null Integer cannot be written as an int, so a 0 or 1 marker byte comes first. This
        // lets the reader tell null apart from a real zero.
        if (pointsAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointsAmount);
        }
        dest.writeString(Channel);
        // Amount uses the same marker scheme with a double, and it sits after Channel on both
        // sides.
        if (Amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(Amount);
        }
        dest.writeTypedList(OrderPaymentDetails);
    }
}
