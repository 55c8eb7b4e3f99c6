/*
 * Holds the result of confirming a payment: the payment id, a transaction id, the points paid as a
 * string and five reference strings. It is Parcelable so it can be passed between components.
 * writeToParcel and the Parcel constructor use the same eight-field order, and both sides depend
 * on it.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmTransactionResponse implements Parcelable {

  public String epay_id;
  public String epay_txn_id;
  public String paid_by_points;
  public String refadd1;
  public String refadd2;
  public String refadd3;
  public String refadd4;
  public String refadd5;

  public ConfirmTransactionResponse(Parcel in) {
    epay_id = in.readString();
    epay_txn_id = in.readString();
    // paid_by_points is kept as a string, unlike the double used for pay_by_points in
    // InitiateTransactionResponse.
    paid_by_points = in.readString();
    refadd1 = in.readString();
    refadd2 = in.readString();
    refadd3 = in.readString();
    refadd4 = in.readString();
    refadd5 = in.readString();
  }

  public static final Creator<ConfirmTransactionResponse> CREATOR = new Creator<ConfirmTransactionResponse>() {
    @Override
    public ConfirmTransactionResponse createFromParcel(Parcel in) {
      return new ConfirmTransactionResponse(in);
    }

    @Override
    public ConfirmTransactionResponse[] newArray(int size) {
      return new ConfirmTransactionResponse[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order here must match the constructor field by field. Because every field is a string,
   * swapping two lines would silently swap their values with no error.
   */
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
  }
}
