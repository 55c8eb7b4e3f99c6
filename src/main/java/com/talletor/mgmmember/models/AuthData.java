/*
 * Holds an Id and a Code string and passes them between Android components as a Parcelable. Its
 * only constructor reads both strings from a Parcel in the same order that writeToParcel writes
 * them: Id first, then Code.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthData implements Parcelable {

    public String Id, Code;

    public AuthData(Parcel in) {
        Id = in.readString();
        Code = in.readString();
    }

    public String getId() {
        return Id;
    }

    public String getCode() {
        return Code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor; swapping these two lines alone would
        // swap Id and Code on the receiving side.
        dest.writeString(Id);
        dest.writeString(Code);
    }

    public static final Creator<AuthData> CREATOR = new Creator<AuthData>() {
        @Override
        public AuthData createFromParcel(Parcel in) {
            return new AuthData(in);
        }

        @Override
        public AuthData[] newArray(int size) {
            return new AuthData[size];
        }
    };
}
