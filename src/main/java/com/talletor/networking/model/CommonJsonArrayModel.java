/*
 * Holds a JSON response envelope whose payload is a list of T, along with an isAuthorised int, a
 * code, a message, a success flag and failure reasons, and moves it between Android components as
 * a Parcel. The Parcel constructor must read fields in the same order writeToParcel writes them,
 * and CREATOR rebuilds instances through that constructor.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonJsonArrayModel<T> implements Parcelable {

    @Expose
    private int isAuthorised;
    @Expose
    private int Code;
    @Expose
    private String Message;
    @Expose
    private boolean Success;

    private List<T> Data;
    @Expose
    @SerializedName("FailureReasons")
    private List<FailureReason> failureReasons = null;

    public CommonJsonArrayModel(Parcel in) {
        isAuthorised = in.readInt();
        Code = in.readInt();
        Message = in.readString();
        Success = in.readByte() != 0;
        failureReasons = in.createTypedArrayList(FailureReason.CREATOR);
    }

    public static final Creator<CommonJsonArrayModel> CREATOR = new Creator<CommonJsonArrayModel>() {
        @Override
        public CommonJsonArrayModel createFromParcel(Parcel in) {
            return new CommonJsonArrayModel(in);
        }

        @Override
        public CommonJsonArrayModel[] newArray(int size) {
            return new CommonJsonArrayModel[size];
        }
    };

    public List<T> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isSuccess() {
        return Success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(isAuthorised);
        parcel.writeInt(Code);
        parcel.writeString(Message);
        parcel.writeByte((byte) (Success ? 1 : 0));
        // A null list is written as a null marker, and createTypedArrayList turns that back into
        // null on the reading side.
        parcel.writeTypedList(failureReasons);
    }
}
