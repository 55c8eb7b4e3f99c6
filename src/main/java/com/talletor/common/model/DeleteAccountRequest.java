/*
 * Builds a request body with an active flag and a free-text comment, set through the two setters,
 * and lets it travel in a Parcel. With @Expose on both fields, a Gson instance that skips
 * unexposed fields still serializes them.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class DeleteAccountRequest extends Request implements Parcelable {
    @Expose
    private boolean IsActive;
    @Expose
    private String Comments;

    public DeleteAccountRequest(Parcel in) {
        // The flag travels as a single byte, 1 or 0, and any nonzero byte reads back as true.
        IsActive = in.readByte() != 0;
        Comments = in.readString();
    }

    /**
     * Leaves IsActive false and Comments null until the setters run.
     */
    public DeleteAccountRequest() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsActive ? 1 : 0));
        dest.writeString(Comments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeleteAccountRequest> CREATOR = new Creator<DeleteAccountRequest>() {
        @Override
        public DeleteAccountRequest createFromParcel(Parcel in) {
            return new DeleteAccountRequest(in);
        }

        @Override
        public DeleteAccountRequest[] newArray(int size) {
            return new DeleteAccountRequest[size];
        }
    };

    public void setActive(boolean active) {
        IsActive = active;
    }

    public void setComments(String comments) {
        Comments = comments;
    }
}
