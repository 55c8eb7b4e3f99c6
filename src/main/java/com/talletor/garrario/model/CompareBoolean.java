/*
 * Wraps a single nullable Boolean so it can travel in a Parcel as one byte: 0 for null, 1 for
 * true, 2 for false.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompareBoolean implements Parcelable {
    /**
     * Null until set, or when read from a parcel byte of 0.
     */
    private Boolean aBoolean;

    public CompareBoolean() {

    }

    public CompareBoolean(Parcel in) {
        byte tmpABoolean = in.readByte();
        // Any byte other than 0 or 1 reads as false, including the 2 written for false.
        aBoolean = tmpABoolean == 0 ? null : tmpABoolean == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(Boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public static final Creator<CompareBoolean> CREATOR = new Creator<CompareBoolean>() {
        @Override
        public CompareBoolean createFromParcel(Parcel in) {
            return new CompareBoolean(in);
        }

        @Override
        public CompareBoolean[] newArray(int size) {
            return new CompareBoolean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, Boolean.FALSE writes 2 and null writes 0.
        dest.writeByte((byte) (aBoolean == null ? 0 : aBoolean ? 1 : 2));
    }
}
