/*
 * Carries one passenger's cancellation choice: a pax detail id plus whether the onward and return
 * legs are to be cancelled. The values are set through setters and parceled for hand-off between
 * Android components. Fields are public and marked for Gson without SerializedName, so their JSON
 * keys are the field names as written.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CancellationInfoList implements Parcelable {
    @Expose
    public String PaxDetailId;
    @Expose
    public boolean IsOnwardJourneyCancell;
    @Expose
    public boolean IsReturnJourneyCancell;


    public CancellationInfoList() {
    }

    public boolean isOnwardJourneyCancell() {
        return IsOnwardJourneyCancell;
    }

    public boolean isReturnJourneyCancell() {
        return IsReturnJourneyCancell;
    }

    public void setOnwardJourneyCancell(boolean onwardJourneyCancell) {
        IsOnwardJourneyCancell = onwardJourneyCancell;
    }

    public void setPaxDetailId(String paxDetailId) {
        PaxDetailId = paxDetailId;
    }

    public void setReturnJourneyCancell(boolean returnJourneyCancell) {
        IsReturnJourneyCancell = returnJourneyCancell;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PaxDetailId);
        // Each boolean goes out as a single byte, 1 or 0; the Parcel constructor turns any nonzero
        // byte back into true.
        dest.writeByte(this.IsOnwardJourneyCancell ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsReturnJourneyCancell ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the string and then the two bytes in the same order writeToParcel wrote them; reading
     * them in any other order gives the flags the wrong values.
     */
    public CancellationInfoList(Parcel in) {
        this.PaxDetailId = in.readString();
        this.IsOnwardJourneyCancell = in.readByte() != 0;
        this.IsReturnJourneyCancell = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CancellationInfoList> CREATOR = new Parcelable.Creator<CancellationInfoList>() {
        @Override
        public CancellationInfoList createFromParcel(Parcel source) {
            return new CancellationInfoList(source);
        }

        @Override
        public CancellationInfoList[] newArray(int size) {
            return new CancellationInfoList[size];
        }
    };
}
