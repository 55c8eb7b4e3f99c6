/*
 * Wraps one redeemed green-point amount as a double, which can travel in a Parcel and be read back
 * through its getter.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GreenPointRedeemedModel implements Parcelable {

    private double GreenPointsRedeemed ;

    /**
     * This one readDouble must match the one writeDouble below, and any added field must go at the
     * same position in both methods.
     */
    public GreenPointRedeemedModel(Parcel in) {
        GreenPointsRedeemed = in.readDouble();
    }

    public static final Creator<GreenPointRedeemedModel> CREATOR = new Creator<GreenPointRedeemedModel>() {
        @Override
        public GreenPointRedeemedModel createFromParcel(Parcel in) {
            return new GreenPointRedeemedModel(in);
        }

        @Override
        public GreenPointRedeemedModel[] newArray(int size) {
            return new GreenPointRedeemedModel[size];
        }
    };

    public double getGreenPointsRedeemed() {
        return GreenPointsRedeemed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(GreenPointsRedeemed);
    }
}
