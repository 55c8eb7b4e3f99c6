/*
 * Holds the id and date returned when a complaint is registered, both as plain strings, and passes
 * them between components as a Parcelable read and written in the same order.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterComplaintResponse implements Parcelable {
    public String ComplaintId;
    public String ComplaintDate;

    /**
     * ComplaintDate is not parsed here and stays whatever string was written. Either field comes
     * back null if it was written as null.
     */
    public RegisterComplaintResponse(Parcel in) {
        ComplaintId = in.readString();
        ComplaintDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ComplaintId);
        dest.writeString(ComplaintDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterComplaintResponse> CREATOR = new Creator<RegisterComplaintResponse>() {
        @Override
        public RegisterComplaintResponse createFromParcel(Parcel in) {
            return new RegisterComplaintResponse(in);
        }

        @Override
        public RegisterComplaintResponse[] newArray(int size) {
            return new RegisterComplaintResponse[size];
        }
    };

    public String getComplaintDate() {
        return ComplaintDate;
    }

    public String getComplaintId() {
        return ComplaintId;
    }
}
