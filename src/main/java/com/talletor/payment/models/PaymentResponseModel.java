/*
 * Carries a payment reply as public fields: a gateway response URL, an HTML form, a token, a
 * success flag kept as a string and a reference number. It is Parcelable so it can be passed
 * between Android components.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentResponseModel implements Parcelable {

    public String PaymentGatewayResponseURL;
    public String HtmlForm;
    public String Token;
    public String IsPaymentSuccessful;
    public String PaymentReferenceNo;

    public static final Creator<PaymentResponseModel> CREATOR = new Creator<PaymentResponseModel>() {
        @Override
        public PaymentResponseModel createFromParcel(Parcel in) {
            return new PaymentResponseModel(in);
        }

        @Override
        public PaymentResponseModel[] newArray(int size) {
            return new PaymentResponseModel[size];
        }
    };

    /**
     * This is the only constructor. It must read the five strings in the same order that
     * writeToParcel writes them, or values land in the wrong fields.
     */
    public PaymentResponseModel(Parcel in) {
        PaymentGatewayResponseURL = in.readString();
        HtmlForm = in.readString();
        Token = in.readString();
        IsPaymentSuccessful = in.readString();
        PaymentReferenceNo = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(PaymentGatewayResponseURL);
        parcel.writeString(HtmlForm);
        parcel.writeString(Token);
        parcel.writeString(IsPaymentSuccessful);
        parcel.writeString(PaymentReferenceNo);
    }

    public String getHtmlForm() {
        return HtmlForm;
    }

    public String getToken() {
        return Token;
    }
}
