/*
 * Holds the reply to a username check: an integer flag, a message and a login id. It is
 * Parcelable, writing the int first and then the two strings, and reads them back in that same
 * order. The only constructor takes a Parcel, so in the shown code instances are created through
 * CREATOR.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyUserNameResponseModel implements Parcelable {

    public int Flag;
    public String Message;
    public String LoginID;

    public VerifyUserNameResponseModel(Parcel in) {
        // Flag is read with readInt because writeToParcel writes it with writeInt. Swapping either
        // call for a string method would desynchronize the two strings that follow.
        Flag = in.readInt();
        Message = in.readString();
        LoginID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(Flag);
        parcel.writeString(Message);
        parcel.writeString(LoginID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VerifyUserNameResponseModel> CREATOR = new Creator<VerifyUserNameResponseModel>() {
        @Override
        public VerifyUserNameResponseModel createFromParcel(Parcel in) {
            return new VerifyUserNameResponseModel(in);
        }

        @Override
        public VerifyUserNameResponseModel[] newArray(int size) {
            return new VerifyUserNameResponseModel[size];
        }
    };
}
