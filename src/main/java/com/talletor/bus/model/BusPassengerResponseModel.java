/*
 * Holds a single RequestId string, exposed through its getter and carried through a Parcel as one
 * string.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusPassengerResponseModel implements Parcelable {


    public String getRequestId() {
        return RequestId;
    }

    /**
     * There is no setter, and the only constructor takes a Parcel, so outside parcelling the value
     * can only come from reflection-based filling such as Gson's.
     */
    private String RequestId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(RequestId);
    }

    public BusPassengerResponseModel(Parcel in) {
        // Null is preserved: readString returns null if null was written.
        RequestId = in.readString();
    }

    public static final Creator<BusPassengerResponseModel> CREATOR = new Creator<BusPassengerResponseModel>() {
        @Override
        public BusPassengerResponseModel createFromParcel(Parcel in) {
            return new BusPassengerResponseModel(in);
        }

        @Override
        public BusPassengerResponseModel[] newArray(int size) {
            return new BusPassengerResponseModel[size];
        }
    };

}
