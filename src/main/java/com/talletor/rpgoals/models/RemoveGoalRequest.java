/*
 * Request body naming the current product, the new product and the current cart. Gson serializes
 * it through its @Expose fields, and it is Parcelable for passing between components. The ids are
 * public strings that stay null unless set, and writeToParcel and the Parcel constructor use the
 * same order: CurrentProductId, NewProductId, CurrentCartId.
 */
package com.talletor.rpgoals.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class RemoveGoalRequest extends Request implements Parcelable {
    /**
     * Under Gson's default naming, the JSON keys are these capitalized field names as written.
     */
    @Expose
    public String CurrentProductId;
    @Expose
    public String NewProductId;
    @Expose
    public String CurrentCartId;

    /**
     * Lets callers build the request with setters; all three ids start null.
     */
    public RemoveGoalRequest(){

    }

    public static final Creator<RemoveGoalRequest> CREATOR = new Creator<RemoveGoalRequest>() {
        @Override
        public RemoveGoalRequest createFromParcel(Parcel in) {
            return new RemoveGoalRequest(in);
        }

        @Override
        public RemoveGoalRequest[] newArray(int size) {
            return new RemoveGoalRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CurrentProductId);
        dest.writeString(NewProductId);
        dest.writeString(CurrentCartId);
    }

    /**
     * Order must match writeToParcel. All three fields are strings, so swapping two reads would
     * quietly exchange, for example, the new product id and the cart id.
     */
    public RemoveGoalRequest(Parcel in) {
        CurrentProductId = in.readString();
        NewProductId = in.readString();
        CurrentCartId = in.readString();
    }

    public String getCurrentCartId() {
        return CurrentCartId;
    }

    public String getCurrentProductId() {
        return CurrentProductId;
    }

    public String getNewProductId() {
        return NewProductId;
    }

    public void setCurrentCartId(String currentCartId) {
        CurrentCartId = currentCartId;
    }

    public void setCurrentProductId(String currentProductId) {
        CurrentProductId = currentProductId;
    }

    public void setNewProductId(String newProductId) {
        NewProductId = newProductId;
    }
}
