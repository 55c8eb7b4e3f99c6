/*
 * Holds a hotel's policy data: check-in and check-out times, guarantee and cancel policy text, and
 * the list of accepted cards. It is parcelled as four strings followed by a string list.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class PolicyInfo implements Parcelable
{
    private String CheckInTime;
    private String CheckOutTime;
    private String Guarantee_Policy;
    private String Cancel_Policy;
    private ArrayList<String> CardsAccepted;

    public PolicyInfo(Parcel in) {
        CheckInTime = in.readString();
        CheckOutTime = in.readString();
        Guarantee_Policy = in.readString();
        Cancel_Policy = in.readString();
        // createStringArrayList returns null if writeStringList was given null. Otherwise it
        // returns a new list with the same strings in the same order.
        CardsAccepted = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CheckInTime);
        dest.writeString(CheckOutTime);
        dest.writeString(Guarantee_Policy);
        dest.writeString(Cancel_Policy);
        dest.writeStringList(CardsAccepted);
    }

    public static final Parcelable.Creator<PolicyInfo> CREATOR = new Parcelable.Creator<PolicyInfo>() {
        public PolicyInfo createFromParcel(Parcel in) {
            return new PolicyInfo(in);
        }

        public PolicyInfo[] newArray(int size) {
            return new PolicyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
