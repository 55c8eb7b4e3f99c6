/*
 * Request carrying feedback on an order: the order id, free-text comments and an integer rating,
 * marked @Expose for Gson and Parcelable.
 */
package com.talletor.payment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class OrderFeedbackRequest extends Request implements Parcelable {


    @Expose public String OrderId;
    @Expose public String Comments;
    /**
     * This is a primitive int, so an unset rating is sent and parcelled as 0 rather than omitted.
     * setRating enforces no range.
     */
    @Expose public int Rating;

    public OrderFeedbackRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderId);
        dest.writeString(this.Comments);
        dest.writeInt(this.Rating);
    }

    public OrderFeedbackRequest(Parcel in) {
        this.OrderId = in.readString();
        this.Comments = in.readString();
        this.Rating = in.readInt();
    }

    public static final Parcelable.Creator<OrderFeedbackRequest> CREATOR = new Parcelable.Creator<OrderFeedbackRequest>() {
        @Override
        public OrderFeedbackRequest createFromParcel(Parcel source) {
            return new OrderFeedbackRequest(source);
        }

        @Override
        public OrderFeedbackRequest[] newArray(int size) {
            return new OrderFeedbackRequest[size];
        }
    };

    public void setComments(String comments) {
        Comments = comments;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setRating(int rating) {
        Rating = rating;
    }
}
