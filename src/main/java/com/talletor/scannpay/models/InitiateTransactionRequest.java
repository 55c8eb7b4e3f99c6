/*
 * Request for starting a payment with typed fields: three strings plus the invoice amount as a
 * double, all marked with Expose for Gson. As a Parcelable, it writes the strings with writeString
 * and the amount with writeDouble. The Parcel constructor must read them in the same order and
 * with the same types.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class InitiateTransactionRequest extends Request implements Parcelable {

    @Expose
    public String request_id;
    @Expose
    public String order_no;
    @Expose
    public String member_id;
    /**
     * A double cannot hold most decimal amounts exactly; for example, 0.1 is stored as the nearest
     * binary value, so output formatting decides which digits appear.
     */
    @Expose
    public double invoice_amt;

    public InitiateTransactionRequest(Parcel in) {
        request_id = in.readString();
        order_no = in.readString();
        member_id = in.readString();
        // readDouble must stay last to match writeDouble; reading the amount as a string instead
        // would misalign the parcel.
        invoice_amt = in.readDouble();
    }

    public static final Creator<InitiateTransactionRequest> CREATOR = new Creator<InitiateTransactionRequest>() {
        @Override
        public InitiateTransactionRequest createFromParcel(Parcel in) {
            return new InitiateTransactionRequest(in);
        }

        @Override
        public InitiateTransactionRequest[] newArray(int size) {
            return new InitiateTransactionRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(request_id);
        dest.writeString(order_no);
        dest.writeString(member_id);
        dest.writeDouble(invoice_amt);
    }
}
