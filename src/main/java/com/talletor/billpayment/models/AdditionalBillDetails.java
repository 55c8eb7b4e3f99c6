/*
 * Holds one label/value pair with an int sequence and carries it across Android Parcels. The
 * Parcel constructor reads the int and two strings in the same order that writeToParcel writes
 * them.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AdditionalBillDetails implements Parcelable
{

    public int Sequence;
    public String Label;
    public String Value;

    /**
     * Sequence is left at its default of zero, so a pair built here is parcelled with sequence 0.
     */
    public AdditionalBillDetails(String label, String value) {
        Label = label;
        Value = value;
    }

    /**
     * Reads must follow writeToParcel exactly: the int first, then Label, then Value. Reordering
     * either side shifts every later read.
     */
    public AdditionalBillDetails(Parcel in) {
        Sequence = in.readInt();
        Label = in.readString();
        Value = in.readString();
    }

    public static final Creator<AdditionalBillDetails> CREATOR = new Creator<AdditionalBillDetails>() {
        @Override
        public AdditionalBillDetails createFromParcel(Parcel in) {
            return new AdditionalBillDetails(in);
        }

        @Override
        public AdditionalBillDetails[] newArray(int size) {
            return new AdditionalBillDetails[size];
        }
    };

    public String getLabel() {
        return Label;
    }

    public int getSequence() {
        return Sequence;
    }

    public String getValue() {
        return Value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(Sequence);
        dest.writeString(Label);
        dest.writeString(Value);

    }
}
