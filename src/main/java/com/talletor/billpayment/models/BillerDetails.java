/*
 * Describes a biller: identity and location strings, mode and category, payment-rule flags such as
 * PartialPay and PayAfterDueDate, Min and Max as strings, and the list of Authenticators that
 * define its inputs. It moves between components as a Parcel. The Parcel constructor reads twenty
 * strings and then the authenticator list, exactly as writeToParcel writes them. toString returns
 * only BillerName, so adapters that render items by toString show the name.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BillerDetails implements Parcelable
{

    /**
     * The fields are declared below. Read order must match writeToParcel line for line, because
     * all twenty are strings and a swap would go unnoticed.
     */
    public BillerDetails(Parcel in) {
        BillerId = in.readString();
        BillerLegalName = in.readString();
        BillerName = in.readString();
        BillerLocation = in.readString();
        BillerCategory = in.readString();
        BillerRegCity = in.readString();
        BillerRegCountry = in.readString();
        BillerMode = in.readString();
        BillerDate = in.readString();
        BillerLogo = in.readString();
        BillCopy = in.readString();
        BillerType = in.readString();
        PartialPay = in.readString();
        PayAfterDueDate = in.readString();
        OnlineValidation = in.readString();
        IsBillerBBPS = in.readString();
        PaymentAmountValidation = in.readString();
        BillPresentment = in.readString();
        // Min and Max arrive as text, so they must be parsed before comparing amounts.
        // Double.parseDouble throws on null or non-numeric input.
        Min = in.readString();
        Max = in.readString();
        // Read last. It is null if a null list was written; otherwise each entry is rebuilt
        // through Authenticators.CREATOR.
        authenticators = in.createTypedArrayList(Authenticators.CREATOR);
    }

    public static final Creator<BillerDetails> CREATOR = new Creator<BillerDetails>() {
        @Override
        public BillerDetails createFromParcel(Parcel in) {
            return new BillerDetails(in);
        }

        @Override
        public BillerDetails[] newArray(int size) {
            return new BillerDetails[size];
        }
    };

    public String getBillCopy() {
        return BillCopy;
    }

    public String getBillPresentment() {
        return BillPresentment;
    }

    public String getBillerCategory() {
        return BillerCategory;
    }

    public String getBillerDate() {
        return BillerDate;
    }

    public String getBillerId() {
        return BillerId;
    }

    public String getBillerLegalName() {
        return BillerLegalName;
    }

    public String getBillerLocation() {
        return BillerLocation;
    }

    public String getBillerLogo() {
        return BillerLogo;
    }

    public String getBillerMode() {
        return BillerMode;
    }

    public String getBillerName() {
        return BillerName;
    }

    public String getBillerRegCity() {
        return BillerRegCity;
    }

    public String getBillerRegCountry() {
        return BillerRegCountry;
    }

    public String getBillerType() {
        return BillerType;
    }

    public String getIsBillerBBPS() {
        return IsBillerBBPS;
    }

    public String getMax() {
        return Max;
    }

    public String getMin() {
        return Min;
    }

    public String getOnlineValidation() {
        return OnlineValidation;
    }

    public String getPartialPay() {
        return PartialPay;
    }

    public String getPayAfterDueDate() {
        return PayAfterDueDate;
    }

    public String getPaymentAmountValidation() {
        return PaymentAmountValidation;
    }

    /**
     * Returns the live list, so a caller's changes appear in this object and in anything parcelled
     * from it later.
     */
    public ArrayList<Authenticators> getAuthenticators() {
        return authenticators;
    }

    public String BillerId;
    public String BillerLegalName;
    public String BillerName;
    public String BillerLocation;
    public String BillerCategory;
    public String BillerRegCity;
    public String BillerRegCountry;
    public String BillerMode;
    public String BillerDate;
    public String BillerLogo;
    public String BillCopy;
    public String BillerType;
    public String PartialPay;
    public String PayAfterDueDate;
    public String OnlineValidation;
    /**
     * Flags such as IsBillerBBPS and OnlineValidation are strings, so any check on them is a text
     * comparison.
     */
    public String IsBillerBBPS;
    public String PaymentAmountValidation;
    public String BillPresentment;
    public String Min;
    public String Max;
    public ArrayList<Authenticators> authenticators;

    /**
     * Yields null if BillerName was never set.
     */
    @Override
    public String toString() {
        return BillerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(BillerId);
        parcel.writeString(BillerLegalName);
        parcel.writeString(BillerName);
        parcel.writeString(BillerLocation);
        parcel.writeString(BillerCategory);
        parcel.writeString(BillerRegCity);
        parcel.writeString(BillerRegCountry);
        parcel.writeString(BillerMode);
        parcel.writeString(BillerDate);
        parcel.writeString(BillerLogo);
        parcel.writeString(BillCopy);
        parcel.writeString(BillerType);
        parcel.writeString(PartialPay);
        parcel.writeString(PayAfterDueDate);
        parcel.writeString(OnlineValidation);
        parcel.writeString(IsBillerBBPS);
        parcel.writeString(PaymentAmountValidation);
        parcel.writeString(BillPresentment);
        parcel.writeString(Min);
        parcel.writeString(Max);
        // The list is written after all twenty strings. Each Authenticators entry in turn writes
        // its own nested ListOfValues list.
        parcel.writeTypedList(authenticators);
    }
}
