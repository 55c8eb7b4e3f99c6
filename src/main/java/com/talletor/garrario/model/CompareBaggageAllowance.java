/*
 * Holds the baggage allowance for one flight segment, an Integer index and four strings, as filled
 * by Gson, and carries it through a Parcel. The index is boxed, so a null from missing JSON
 * survives writeValue and readValue instead of turning into 0.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompareBaggageAllowance implements Parcelable {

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

    /**
     * Must mirror the order in writeToParcel: the index first, then the segment, cabin, check-in
     * and info strings. If the order changes so that a string lands where the Integer is expected,
     * the cast throws ClassCastException.
     */
    public CompareBaggageAllowance(Parcel in) {
        segmentIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        segment = (String) in.readValue(String.class.getClassLoader());
        cabinBaggage = (String) in.readValue(String.class.getClassLoader());
        checkInBaggage = (String) in.readValue(String.class.getClassLoader());
        baggageInfo = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The index is written as a boxed value, so null is written as null rather than as 0.
        dest.writeValue(segmentIndex);
        dest.writeValue(segment);
        dest.writeValue(cabinBaggage);
        dest.writeValue(checkInBaggage);
        dest.writeValue(baggageInfo);
    }

    /**
     * Empty instance for Gson or callers to fill; the index and all strings start as null.
     */
    public CompareBaggageAllowance() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<CompareBaggageAllowance> CREATOR = new Parcelable.Creator<CompareBaggageAllowance>() {
        @Override
        public CompareBaggageAllowance createFromParcel(Parcel in) {
            return new CompareBaggageAllowance(in);
        }

        @Override
        public CompareBaggageAllowance[] newArray(int size) {
            return new CompareBaggageAllowance[size];
        }
    };

    public String getBaggageInfo() {
        return baggageInfo;
    }

    public String getCabinBaggage() {
        return cabinBaggage;
    }

    public String getCheckInBaggage() {
        return checkInBaggage;
    }

    public String getSegment() {
        return segment;
    }

    /**
     * May return null; unboxing it into an int would throw.
     */
    public Integer getSegmentIndex() {
        return segmentIndex;
    }

    public void setBaggageInfo(String baggageInfo) {
        this.baggageInfo = baggageInfo;
    }

    public void setCabinBaggage(String cabinBaggage) {
        this.cabinBaggage = cabinBaggage;
    }

    public void setCheckInBaggage(String checkInBaggage) {
        this.checkInBaggage = checkInBaggage;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setSegmentIndex(Integer segmentIndex) {
        this.segmentIndex = segmentIndex;
    }
}
