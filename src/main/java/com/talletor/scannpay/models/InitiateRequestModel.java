/*
 * Builds the request that starts a payment from an order number, a request id, a member id and an
 * invoice amount. Each value is set through its own setter after the no-argument constructor, with
 * Expose marking the fields for Gson. The amount is held as a string here, whereas
 * InitiateTransactionRequest holds it as a double. Parcel support writes and reads the four fields
 * in one fixed order.
 */
package com.talletor.scannpay.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class InitiateRequestModel extends Request implements Parcelable {

    @Expose
    private String order_no;
    @Expose
    private String request_id;
    @Expose
    private String member_id;
    @Expose
    private String invoice_amt;

    /**
     * Fields stay null until their setters run, and writeToParcel accepts those nulls.
     */
    public InitiateRequestModel() {}

    /**
     * No parsing or checking is done, so the amount is stored exactly as passed, for example
     * "150.00".
     */
    public void setInvoice_amt(String invoice_amt) {
        this.invoice_amt = invoice_amt;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public static final Creator<InitiateRequestModel> CREATOR = new Creator<InitiateRequestModel>() {
        @Override
        public InitiateRequestModel createFromParcel(Parcel in) {
            return new InitiateRequestModel(in);
        }

        @Override
        public InitiateRequestModel[] newArray(int size) {
            return new InitiateRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_no);
        dest.writeString(request_id);
        dest.writeString(member_id);
        dest.writeString(invoice_amt);
    }


    /**
     * Reads order_no, request_id, member_id, then invoice_amt, matching the writeToParcel order
     * above.
     */
    public InitiateRequestModel(Parcel in) {
        order_no = in.readString();
        request_id = in.readString();
        member_id = in.readString();
        invoice_amt = in.readString();
    }


}
