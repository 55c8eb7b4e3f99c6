/*
 * Holds the fields of a payment request: card and point amounts, order and request ids,
 * one-time-password data, an optional nested card or UPI record, a member id and a processing fee.
 * Callers fill these through setters. Fields marked with Gson's @Expose are the ones Gson includes
 * when it is set to honor that annotation, and by default the field names as written serve as the
 * JSON keys. The request and its nested CardInfo both implement Parcelable, so an instance can be
 * passed between Android components. Each parcel constructor reads fields in exactly the order its
 * writeToParcel writes them.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

/**
 * Only a no-argument constructor and a Parcel constructor exist, so instances start empty and are
 * filled with the setters. Getters exist only for OrderId and PayByCardAmount.
 */
public class PaymentRequestModel extends Request implements Parcelable {

    /**
     * The card and point portions are stored independently, and the class does no arithmetic on
     * them.
     */
    @Expose private double PayByCardAmount;
    @Expose private double PayByPointAmount;
    @Expose private String RedemptionType;
    @Expose private String RequestId;
    @Expose private String OrderId;
    @Expose private String OTP;
    @Expose private String OTPReferenceId;
    @Expose private String OriginUrl;
    /**
     * CardData, MemberId and ProcessingFeeAmount are public, so they can be assigned directly as
     * well as through their setters.
     */
    @Expose public CardInfo CardData;
    @Expose public String MemberId;
    @Expose public double ProcessingFeeAmount;
    @Expose private String PGPaymentType;

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<PaymentRequestModel> CREATOR = new Creator<PaymentRequestModel>() {
        @Override
        public PaymentRequestModel createFromParcel(Parcel in) {
            return new PaymentRequestModel(in);
        }

        @Override
        public PaymentRequestModel[] newArray(int size) {
            return new PaymentRequestModel[size];
        }
    };

    /**
     * This must read values in the same order and with the same types that writeToParcel writes
     * them. Adding, removing or reordering a field in one method without the other shifts every
     * later value into the wrong field.
     */
    public PaymentRequestModel(Parcel in) {
        PayByCardAmount = in.readDouble();
        PayByPointAmount = in.readDouble();
        RedemptionType = in.readString();
        RequestId = in.readString();
        OrderId = in.readString();
        OTP = in.readString();
        OTPReferenceId = in.readString();
        OriginUrl = in.readString();
        // The nested record is read with CardInfo's class loader so its CREATOR can be found; a
        // CardData written as null comes back as null.
        CardData = in.readParcelable(CardInfo.class.getClassLoader());
        MemberId = in.readString();
        ProcessingFeeAmount = in.readDouble();
        // PGPaymentType is the last value read, so a field appended in writeToParcel must also be
        // appended here.
        PGPaymentType = in.readString();
    }

    /**
     * Used to build a request through the setters: all strings start as null and all amounts as
     * 0.0.
     */
    public PaymentRequestModel() {
    }

    public String getOrderId() {
        return OrderId;
    }

    public double getPayByCardAmount() {
        return PayByCardAmount;
    }

    public void setCardData(CardInfo cardData) {
        CardData = cardData;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public void setOTPReferenceId(String OTPReferenceId) {
        this.OTPReferenceId = OTPReferenceId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOriginUrl(String originUrl) {
        OriginUrl = originUrl;
    }

    public void setPGPaymentType(String PGPaymentType) {
        this.PGPaymentType = PGPaymentType;
    }

    public void setPayByCardAmount(double payByCardAmount) {
        PayByCardAmount = payByCardAmount;
    }

    public void setPayByPointAmount(double payByPointAmount) {
        PayByPointAmount = payByPointAmount;
    }

    public void setProcessingFeeAmount(double processingFeeAmount) {
        ProcessingFeeAmount = processingFeeAmount;
    }

    public void setRedemptionType(String redemptionType) {
        RedemptionType = redemptionType;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout: two doubles, six strings, the nested CardInfo,
        // a string, a double and a string.
        dest.writeDouble(PayByCardAmount);
        dest.writeDouble(PayByPointAmount);
        dest.writeString(RedemptionType);
        dest.writeString(RequestId);
        dest.writeString(OrderId);
        dest.writeString(OTP);
        dest.writeString(OTPReferenceId);
        dest.writeString(OriginUrl);
        // The flags are passed on, so the nested CardInfo is written under the same flags as its
        // parent.
        dest.writeParcelable(CardData, flags);
        dest.writeString(MemberId);
        dest.writeDouble(ProcessingFeeAmount);
        dest.writeString(PGPaymentType);
    }

    /**
     * Holds card or UPI details carried as the request's CardData. It exposes setters only, and
     * its parcel layout is separate from the parent's.
     */
    public static class CardInfo implements Parcelable {

        public CardInfo() {
        }

        @Expose private String CardCompany;
        @Expose private String CardNumber;
        @Expose private String ExpiryMonth;
        @Expose private String CardHolderName;
        @Expose private String CVV;
        @Expose private String CardType;
        @Expose private String ExpiryYear;
        @Expose private String EmailId;
        /**
         * Gson uses the field name as written as the JSON key, so renaming this field changes the
         * key unless a serialized name is added.
         */
        @Expose private String CashPaymentReponseUrl;
        @Expose private String UpiId;

        public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
            @Override
            public CardInfo createFromParcel(Parcel in) {
                return new CardInfo(in);
            }

            @Override
            public CardInfo[] newArray(int size) {
                return new CardInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ten strings in field order; the CardInfo(Parcel) constructor must read them back
         * in this same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CardCompany);
            dest.writeString(CardNumber);
            dest.writeString(ExpiryMonth);
            dest.writeString(CardHolderName);
            dest.writeString(CVV);
            dest.writeString(CardType);
            dest.writeString(ExpiryYear);
            dest.writeString(EmailId);
            dest.writeString(CashPaymentReponseUrl);
            dest.writeString(UpiId);
        }

        /**
         * Reads the ten strings back in writeToParcel's order; any mismatch puts values into the
         * wrong fields without raising an error.
         */
        public CardInfo(Parcel in) {
            CardCompany = in.readString();
            CardNumber = in.readString();
            ExpiryMonth = in.readString();
            CardHolderName = in.readString();
            CVV = in.readString();
            CardType = in.readString();
            ExpiryYear = in.readString();
            EmailId = in.readString();
            CashPaymentReponseUrl = in.readString();
            UpiId = in.readString();
        }

        public void setCVV(String CVV) {
            this.CVV = CVV;
        }

        public void setCardCompany(String cardCompany) {
            CardCompany = cardCompany;
        }

        public void setCardHolderName(String cardHolderName) {
            CardHolderName = cardHolderName;
        }

        public void setCardNumber(String cardNumber) {
            CardNumber = cardNumber;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public void setCashPaymentReponseUrl(String cashPaymentReponseUrl) {
            CashPaymentReponseUrl = cashPaymentReponseUrl;
        }

        public void setExpiryMonth(String expiryMonth) {
            ExpiryMonth = expiryMonth;
        }

        public void setExpiryYear(String expiryYear) {
            ExpiryYear = expiryYear;
        }

        public void setUpiId(String upiId) {
            UpiId = upiId;
        }
    }

}
