/*
 * Carries the four strings needed to register a complaint (mobile number, request id, reason and
 * description) as an exposed request body that can also travel in a Parcel.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class RegisterComplaintRequest extends Request implements Parcelable {

    @Expose
    public String Mobile;

    @Expose
    public String RequestId;

    @Expose
    public String ComplaintReason;

    @Expose
    public String ComplaintDesc;

    public RegisterComplaintRequest() {
    }

    /**
     * All four fields share one type, so reading them in a different order from writeToParcel
     * would not fail. It would silently put, say, the reason into RequestId.
     */
    public RegisterComplaintRequest(Parcel in) {
        Mobile = in.readString();
        RequestId = in.readString();
        ComplaintReason = in.readString();
        ComplaintDesc = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // writeString accepts null, so unset fields come back as null after the round trip rather
        // than throwing.
        dest.writeString(Mobile);
        dest.writeString(RequestId);
        dest.writeString(ComplaintReason);
        dest.writeString(ComplaintDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterComplaintRequest> CREATOR = new Creator<RegisterComplaintRequest>() {
        @Override
        public RegisterComplaintRequest createFromParcel(Parcel in) {
            return new RegisterComplaintRequest(in);
        }

        @Override
        public RegisterComplaintRequest[] newArray(int size) {
            return new RegisterComplaintRequest[size];
        }
    };

    public void setComplaintDesc(String complaintDesc) {
        ComplaintDesc = complaintDesc;
    }

    public void setComplaintReason(String complaintReason) {
        ComplaintReason = complaintReason;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
