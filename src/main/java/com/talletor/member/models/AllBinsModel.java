/*
 * Parcelable holder for one bin entry, made of eleven public String fields such as bank name, card
 * type, card mode and number, with getters for number and card mode.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AllBinsModel implements Parcelable {

    public static final Creator<AllBinsModel> CREATOR = new Creator<AllBinsModel>() {
        @Override
        public AllBinsModel createFromParcel(Parcel in) {
            return new AllBinsModel(in);
        }

        @Override
        public AllBinsModel[] newArray(int size) {
            return new AllBinsModel[size];
        }
    };
    /**
     * The fields are public and mutable; getters exist only for number and cardMode.
     */
    public String bankName;
    public String cardDescription;
    public String cardLength;
    public String cardMode;
    public String cardType;
    public String corporateId;
    public String id;
    public String networkType;
    public String number;
    public String programId;
    public String status;

    /**
     * There are twelve reads for eleven fields: number is read in the third and tenth slots,
     * matching the twelve writes in writeToParcel, and the second read overwrites the first with
     * the same value. Removing either duplicate on one side only would shift the later fields by
     * one slot. Only this Parcel constructor is declared, so the class has no default constructor.
     */
    public AllBinsModel(Parcel in) {
        bankName = in.readString();
        cardDescription = in.readString();
        number = in.readString();
        cardLength = in.readString();
        cardMode = in.readString();
        cardType = in.readString();
        corporateId = in.readString();
        id = in.readString();
        networkType = in.readString();
        number = in.readString();
        programId = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(cardDescription);
        dest.writeString(number);
        dest.writeString(cardLength);
        dest.writeString(cardMode);
        dest.writeString(cardType);
        dest.writeString(corporateId);
        dest.writeString(id);
        dest.writeString(networkType);
        dest.writeString(number);
        dest.writeString(programId);
        dest.writeString(status);
    }

    public String getNumber() {
        return number;
    }

    public String getCardMode() {
        return cardMode;
    }

}
