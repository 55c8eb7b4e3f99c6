/*
 * Request for creating an order: a description, a member identifier, request and application ids,
 * and a list of ContactDetails, all marked @Expose for Gson. The object is filled through setters
 * and can be parcelled, with the contact list nested through ContactDetails' own CREATOR.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.List;

public class CreateOrderRequestModel extends Request implements Parcelable {


    @Expose private String Description;
    @Expose private String MemberIdentitfier;
    @Expose private String RequestId;
    @Expose private String ApplicationId;

    /**
     * Under default Gson naming this field is written with the key ContactDetails_2.
     * setContactDetails stores the caller's list reference rather than a copy, so later changes to
     * that list show up here.
     */
    @Expose public List<ContactDetails> ContactDetails_2;

    public CreateOrderRequestModel() {
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }

    public void setContactDetails(List<ContactDetails> contactDetails) {
        ContactDetails_2 = contactDetails;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setMemberIdentitfier(String memberIdentitfier) {
        MemberIdentitfier = memberIdentitfier;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Description);
        dest.writeString(this.MemberIdentitfier);
        dest.writeString(this.RequestId);
        dest.writeString(this.ApplicationId);
        // writeTypedList writes the element count and then each ContactDetails. A null list is
        // written as -1 and comes back as null from createTypedArrayList, while an empty list
        // comes back as an empty ArrayList.
        dest.writeTypedList(this.ContactDetails_2);
    }

    public CreateOrderRequestModel(Parcel in) {
        this.Description = in.readString();
        this.MemberIdentitfier = in.readString();
        this.RequestId = in.readString();
        this.ApplicationId = in.readString();
        this.ContactDetails_2 = in.createTypedArrayList(ContactDetails.CREATOR);
    }

    public static final Parcelable.Creator<CreateOrderRequestModel> CREATOR = new Parcelable.Creator<CreateOrderRequestModel>() {
        @Override
        public CreateOrderRequestModel createFromParcel(Parcel source) {
            return new CreateOrderRequestModel(source);
        }

        @Override
        public CreateOrderRequestModel[] newArray(int size) {
            return new CreateOrderRequestModel[size];
        }
    };
}
