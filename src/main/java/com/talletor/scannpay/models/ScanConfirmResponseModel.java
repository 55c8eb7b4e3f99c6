/*
 * Holds the outcome of a confirmed payment: payment and transaction ids, the points paid as a
 * string, five reference strings and an auth code. It is Parcelable. All nine fields are private,
 * and only the auth code has a getter. writeToParcel and the Parcel constructor share one
 * nine-field order.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanConfirmResponseModel implements Parcelable {

    private String epay_id;
    private String epay_txn_id;
    private String paid_by_points;
    private String refadd1;
    private String refadd2;
    private String refadd3;
    private String refadd4;
    private String refadd5;
    /**
     * The auth code comes last in the parcel order, after the five reference strings.
     */
    private String authcode;

    public static final Creator<ScanConfirmResponseModel> CREATOR = new Creator<ScanConfirmResponseModel>() {
        @Override
        public ScanConfirmResponseModel createFromParcel(Parcel in) {
            return new ScanConfirmResponseModel(in);
        }

        @Override
        public ScanConfirmResponseModel[] newArray(int size) {
            return new ScanConfirmResponseModel[size];
        }
    };

    public ScanConfirmResponseModel(Parcel in) {
        epay_id = in.readString();
        epay_txn_id = in.readString();
        paid_by_points = in.readString();
        refadd1 = in.readString();
        refadd2 = in.readString();
        refadd3 = in.readString();
        refadd4 = in.readString();
        refadd5 = in.readString();
        // authcode must stay the ninth read to match the ninth write. Adding a field in only one
        // of the two methods would hand the auth code another field's value.
        authcode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(epay_id);
        dest.writeString(epay_txn_id);
        dest.writeString(paid_by_points);
        dest.writeString(refadd1);
        dest.writeString(refadd2);
        dest.writeString(refadd3);
        dest.writeString(refadd4);
        dest.writeString(refadd5);
        dest.writeString(authcode);
    }


    /**
     * Returns null if the parcel held a null auth code.
     */
    public String getAuthcode() {
        return authcode;
    }
}
