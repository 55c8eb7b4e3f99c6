/*
 * One recharge plan with its category id, amount, value, validity and full description, all as
 * strings. Parcelling writes and reads the five fields in the same order, and only amount,
 * validity and description have getters.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Plans implements Parcelable {
    private String CategoryId;
    /**
     * Kept as text, so any numeric use must parse it.
     */
    private String Amount;
    private String Value;
    private String Validity;
    private String FullDescription;

    /**
     * Order matches writeToParcel; a change in one must be made in the other.
     */
    public Plans(Parcel in) {
        CategoryId = in.readString();
        Amount = in.readString();
        Value = in.readString();
        Validity = in.readString();
        FullDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CategoryId);
        dest.writeString(Amount);
        dest.writeString(Value);
        dest.writeString(Validity);
        dest.writeString(FullDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Plans> CREATOR = new Creator<Plans>() {
        @Override
        public Plans createFromParcel(Parcel in) {
            return new Plans(in);
        }

        @Override
        public Plans[] newArray(int size) {
            return new Plans[size];
        }
    };

    public String getAmount() {
        return Amount;
    }

    public String getValidity() {
        return Validity;
    }

    public String getFullDescription() {
        return FullDescription;
    }
}
