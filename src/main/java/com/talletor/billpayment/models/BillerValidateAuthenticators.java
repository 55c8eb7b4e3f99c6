/*
 * Carries one parameter name and value with a sequence string, marked for Gson. It is the element
 * type of BillerValidateRequest's Authenticators list and is parcelled as Sequence, ParameterName
 * and Value, in that order.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BillerValidateAuthenticators implements Parcelable
{
    @Expose
    public String Sequence;
    @Expose
    public String ParameterName;
    @Expose
    public String Value;

    /**
     * Sequence is held as text, so comparing two of them as strings puts "10" before "2".
     */
    public BillerValidateAuthenticators(String Sequence, String ParameterName, String Value)
    {
        this.Sequence = Sequence;
        this.ParameterName = ParameterName;
        this.Value = Value;
    }

    /**
     * Must read the three strings in the same order that writeToParcel writes them.
     */
    public BillerValidateAuthenticators(Parcel in) {
        Sequence = in.readString();
        ParameterName = in.readString();
        Value = in.readString();
    }

    public static final Creator<BillerValidateAuthenticators> CREATOR = new Creator<BillerValidateAuthenticators>() {
        @Override
        public BillerValidateAuthenticators createFromParcel(Parcel in) {
            return new BillerValidateAuthenticators(in);
        }

        @Override
        public BillerValidateAuthenticators[] newArray(int size) {
            return new BillerValidateAuthenticators[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(Sequence);
        dest.writeString(ParameterName);
        dest.writeString(Value);
    }
}
