/*
 * Holds a fare-rules response: whether rules are present, whether the fare is refundable, a nested
 * AdultModel, four fee amounts and a message. The Parcel constructor and writeToParcel share a
 * field order that differs from the declaration order. That order is the two flags, the
 * AdultModel, the four doubles, and then the message.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniFareResponseModel implements Parcelable {
    public boolean IsMiniRulesPresent;
    public boolean IsRefundable;
    public AdultModel adult;
    /**
     * Although declared before the fees, this field is parcelled after them, as the last value.
     * The parcel order is set by the read and write methods, not by the declarations.
     */
    public String Messsage;
    public double CleartripAmendmentFee;
    public double CleartripCancellationFee;
    public double OtherChargesAmendmentFee;
    public double OtherChargesCancellationFee;

    public MiniFareResponseModel(Parcel in) {
        IsMiniRulesPresent = in.readByte() != 0;
        IsRefundable = in.readByte() != 0;
        // Reads with AdultModel's class loader so the class name written by writeParcelable can be
        // resolved. A null adult written on the other side comes back as null.
        adult = in.readParcelable(AdultModel.class.getClassLoader());
        // Reads the four fees as doubles in the order they were written: two amendment and
        // cancellation pairs.
        CleartripAmendmentFee = in.readDouble();
        CleartripCancellationFee = in.readDouble();
        OtherChargesAmendmentFee = in.readDouble();
        OtherChargesCancellationFee = in.readDouble();
        Messsage = in.readString();
    }

    public static final Creator<MiniFareResponseModel> CREATOR = new Creator<MiniFareResponseModel>() {
        @Override
        public MiniFareResponseModel createFromParcel(Parcel in) {
            return new MiniFareResponseModel(in);
        }

        @Override
        public MiniFareResponseModel[] newArray(int size) {
            return new MiniFareResponseModel[size];
        }
    };

    public AdultModel getAdult() {
        return adult;
    }

    public double getCleartripAmendmentFee() {
        return CleartripAmendmentFee;
    }

    public double getCleartripCancellationFee() {
        return CleartripCancellationFee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the constructor's order exactly. Moving the message before the fees, for
     * example, would make the constructor read string bytes as doubles.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsMiniRulesPresent ? 1 : 0));
        dest.writeByte((byte) (IsRefundable ? 1 : 0));
        dest.writeParcelable(adult, flags);
        dest.writeDouble(CleartripAmendmentFee);
        dest.writeDouble(CleartripCancellationFee);
        dest.writeDouble(OtherChargesAmendmentFee);
        dest.writeDouble(OtherChargesCancellationFee);
        dest.writeString(Messsage);
    }
}
