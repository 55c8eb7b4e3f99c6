/*
 * Request payload naming a biller, a list of parameter/value entries and an amount, marked for
 * Gson. Callers build it empty and fill it through the setters. The Parcel constructor reads
 * BillerId, then the typed list, then Amount, matching writeToParcel.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class BillerValidateRequest extends Request implements Parcelable
{
    @Expose
    public String BillerId;
    /**
     * Holds BillerValidateAuthenticators, not the Authenticators class whose name it shares.
     * setAuthenticators stores the caller's list without copying it.
     */
    @Expose
    public ArrayList<BillerValidateAuthenticators> Authenticators;
    @Expose
    public double Amount;

    public BillerValidateRequest()
    {

    }

    /**
     * Fields inherited from Request are neither written nor read. The list is null if a null list
     * was parcelled.
     */
    public BillerValidateRequest(Parcel in) {
        BillerId = in.readString();
        Authenticators = in.createTypedArrayList(BillerValidateAuthenticators.CREATOR);
        Amount = in.readDouble();
    }

    public static final Creator<BillerValidateRequest> CREATOR = new Creator<BillerValidateRequest>() {
        @Override
        public BillerValidateRequest createFromParcel(Parcel in) {
            return new BillerValidateRequest(in);
        }

        @Override
        public BillerValidateRequest[] newArray(int size) {
            return new BillerValidateRequest[size];
        }
    };

    /**
     * Amount stays 0.0 if this setter is never called.
     */
    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setBillerId(String billerId) {
        BillerId = billerId;
    }

    public void setAuthenticators(ArrayList<BillerValidateAuthenticators> authenticators) {
        Authenticators = authenticators;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(BillerId);
        dest.writeTypedList(Authenticators);
        dest.writeDouble(Amount);
    }
}
