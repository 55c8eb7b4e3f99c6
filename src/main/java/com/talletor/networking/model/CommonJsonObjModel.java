/*
 * Holds a JSON response envelope whose payload is a single object of type T, with a string Code, a
 * message, a success flag and failure reasons, and parcels it for passing between Android
 * components. The public no-argument constructor leaves every field at its default (null or false)
 * for a reflective deserialiser such as Gson to fill. CREATOR rebuilds instances through the
 * Parcel constructor, which must read fields in the order writeToParcel writes them.
 */
package com.talletor.networking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommonJsonObjModel<T> implements Parcelable {

    @SerializedName("Code")
    @Expose
    private String Code;

    @SerializedName("Message")
    @Expose
    private String Message;

    @SerializedName("Success")
    @Expose
    private boolean Success;

    @SerializedName("FailureReasons")
    @Expose
    private ArrayList<FailureReason> failureReasons = null;

    private T Data;

    public T getData() {
        return Data;
    }

    public CommonJsonObjModel() {

    }
    public ArrayList<FailureReason> getFailureReasons() {
        return failureReasons;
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
        parcel.writeString(Code);
        parcel.writeString(Message);
        parcel.writeByte((byte) (Success ? 1 : 0));
        parcel.writeTypedList(failureReasons);
    }

    public CommonJsonObjModel(Parcel in) {
        Code = in.readString();
        Message = in.readString();
        Success = in.readByte() != 0;
        failureReasons = in.createTypedArrayList(FailureReason.CREATOR);
    }

    public static final Creator<CommonJsonObjModel> CREATOR = new Creator<CommonJsonObjModel>() {
        @Override
        public CommonJsonObjModel createFromParcel(Parcel in) {
            return new CommonJsonObjModel(in);
        }

        @Override
        public CommonJsonObjModel[] newArray(int size) {
            return new CommonJsonObjModel[size];
        }
    };
}
