/*
 * Request body carrying one product id. It is Parcelable so it can be passed between components.
 * @Expose marks ProductId for Gson when Gson is built with excludeFieldsWithoutExposeAnnotation;
 * under the default naming policy the JSON key is the capitalized field name.
 */
package com.talletor.rpgoals.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class RPGoalRequest extends Request implements Parcelable {

    @Expose
    public String ProductId;

    public RPGoalRequest() {
    }

    /**
     * Reads the single string that writeToParcel writes; the two must stay in step.
     */
    public RPGoalRequest(Parcel in) {
        ProductId = in.readString();
    }

    public static final Creator<RPGoalRequest> CREATOR = new Creator<RPGoalRequest>() {
        @Override
        public RPGoalRequest createFromParcel(Parcel in) {
            return new RPGoalRequest(in);
        }

        @Override
        public RPGoalRequest[] newArray(int size) {
            return new RPGoalRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProductId);
    }
}
