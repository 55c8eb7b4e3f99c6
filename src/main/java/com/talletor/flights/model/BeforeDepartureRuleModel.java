/*
 * Carries the airline amendment and cancellation fees as two doubles, written to and read from a
 * Parcel in the same order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BeforeDepartureRuleModel implements Parcelable {
    public static final Creator<BeforeDepartureRuleModel> CREATOR = new Creator<BeforeDepartureRuleModel>() {
        @Override
        public BeforeDepartureRuleModel createFromParcel(Parcel in) {
            return new BeforeDepartureRuleModel(in);
        }

        @Override
        public BeforeDepartureRuleModel[] newArray(int size) {
            return new BeforeDepartureRuleModel[size];
        }
    };
    /**
     * With no serialized-name annotation, Gson matches these fields to JSON keys spelled exactly
     * as the field names. A missing key leaves the fee at 0.0, which cannot be told apart from a
     * zero fee.
     */
    public double AirlineAmendmentFee;
    public double AirlineCancellationFee;

    /**
     * Reads the amendment fee first, then the cancellation fee, matching writeToParcel; swapping
     * them would swap the two fees.
     */
    public BeforeDepartureRuleModel(Parcel in) {
        AirlineAmendmentFee = in.readDouble();
        AirlineCancellationFee = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(AirlineAmendmentFee);
        dest.writeDouble(AirlineCancellationFee);
    }

    public double getAirlineAmendmentFee() {
        return AirlineAmendmentFee;
    }

    public double getAirlineCancellationFee() {
        return AirlineCancellationFee;
    }
}
