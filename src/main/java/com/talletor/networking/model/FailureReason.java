/*
 * Carries one failure entry: an optional integer code plus message and error strings, mapped from
 * the JSON keys Code, Message and Error, and parcelable for passing between Android components.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FailureReason implements Parcelable {

    @Expose
    @SerializedName("Code")
    private Integer code;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Error")
    private String error;

    public FailureReason(Parcel in) {
        // A leading byte records whether code was present, so a null Integer survives the round
        // trip; writeToParcel writes the matching 0 or 1 before the int.
        if (in.readByte() == 0) {
            code = null;
        } else {
            code = in.readInt();
        }
        // Error is read before message, the same order writeToParcel writes them.
        error = in.readString();
        message = in.readString();
    }

    public static final Creator<FailureReason> CREATOR = new Creator<FailureReason>() {
        @Override
        public FailureReason createFromParcel(Parcel in) {
            return new FailureReason(in);
        }

        @Override
        public FailureReason[] newArray(int size) {
            return new FailureReason[size];
        }
    };

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (code == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(code);
        }
        parcel.writeString(error);
        parcel.writeString(message);
    }
}
