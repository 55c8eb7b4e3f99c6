/*
 * Holds one segment's baggage limits, filled by Gson from capitalised JSON keys, with only the
 * cabin and check-in values exposed through getters. It parcels through writeValue and readValue,
 * which tag each value, so a null index or a null string round-trips as null.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaggageAllowance implements Parcelable {
    @SerializedName("SegmentIndex")
    @Expose
    private Integer segmentIndex;
    @SerializedName("Segment")
    @Expose
    private String segment;
    @SerializedName("CabinBaggage")
    @Expose
    private String cabinBaggage;
    @SerializedName("CheckInBaggage")
    @Expose
    private String checkInBaggage;
    @SerializedName("BaggageInfo")
    @Expose
    private String baggageInfo;
    public final static Creator<BaggageAllowance> CREATOR = new Creator<BaggageAllowance>() {
        @Override
        public BaggageAllowance createFromParcel(Parcel in) {
            return new BaggageAllowance(in);
        }

        @Override
        public BaggageAllowance[] newArray(int size) {
            return (new BaggageAllowance[size]);
        }
    };

    public BaggageAllowance(Parcel in) {
        // The index is read as a boxed Integer, so an absent SegmentIndex stays null rather than
        // 0. The read order must match writeToParcel.
        segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        segment = (String) in.readValue(String.class.getClassLoader());
        cabinBaggage = (String) in.readValue(String.class.getClassLoader());
        checkInBaggage = (String) in.readValue(String.class.getClassLoader());
        baggageInfo = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null, so callers get null from both getters until the fields are set.
     */
    public BaggageAllowance() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(segmentIndex);
        dest.writeValue(segment);
        dest.writeValue(cabinBaggage);
        dest.writeValue(checkInBaggage);
        dest.writeValue(baggageInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the raw string as parsed, which may be null when the JSON omits CabinBaggage.
     */
    public String getCabinBaggage() {
        return cabinBaggage;
    }

    public String getCheckInBaggage() {
        return checkInBaggage;
    }
}
