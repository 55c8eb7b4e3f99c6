/*
 * Describes one bookable golf time slot with its id, price, start time and end time, all kept as
 * strings. It is parcelable, so a list of slots can travel in fragment arguments.
 */
package com.talletor.egiftcard.golf.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeSlotsModel implements Parcelable {
    public String slotId;
    /**
     * Kept as a string, and the timing sheet shows it as-is, with no numeric formatting.
     */
    public String price;
    public String startTime;
    public String endTime;

    /**
     * The read order slotId, price, startTime, endTime must match writeToParcel.
     */
    public TimeSlotsModel(Parcel in) {
        slotId = in.readString();
        price = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimeSlotsModel> CREATOR = new Creator<TimeSlotsModel>() {
        @Override
        public TimeSlotsModel createFromParcel(Parcel in) {
            return new TimeSlotsModel(in);
        }

        @Override
        public TimeSlotsModel[] newArray(int size) {
            return new TimeSlotsModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slotId);
        dest.writeString(price);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }
}
