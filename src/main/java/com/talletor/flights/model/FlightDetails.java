/*
 * Describes one leg of a booking for cancellation: its origin, destination and travel date,
 * whether it is already cancelled or can be cancelled, and whether the user has picked it for
 * cancellation. The three strings and three flags are parcelled in declaration order, with each
 * flag stored as a 1 or 0 byte.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightDetails implements Parcelable {
    public String From;
    public String To;
    public String DateOfJourney;
    public boolean IsCancelled;
    public boolean IsCancellable;
    /**
     * Unlike the other fields, this is local selection state changed through setSelectedForCancel,
     * yet it still travels with the object through the Parcel.
     */
    public boolean isSelectedForCancel;

    public FlightDetails(Parcel in) {
        From = in.readString();
        To = in.readString();
        DateOfJourney = in.readString();
        // The three flag bytes carry no labels, so they must be read in the same order they were
        // written.
        IsCancelled = in.readByte() != 0;
        IsCancellable = in.readByte() != 0;
        isSelectedForCancel = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(From);
        dest.writeString(To);
        dest.writeString(DateOfJourney);
        dest.writeByte((byte) (IsCancelled ? 1 : 0));
        dest.writeByte((byte) (IsCancellable ? 1 : 0));
        dest.writeByte((byte) (isSelectedForCancel ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FlightDetails> CREATOR = new Creator<FlightDetails>() {
        @Override
        public FlightDetails createFromParcel(Parcel in) {
            return new FlightDetails(in);
        }

        @Override
        public FlightDetails[] newArray(int size) {
            return new FlightDetails[size];
        }
    };

    public String getFrom() {
        return From;
    }

    public String getTo() {
        return To;
    }

    public boolean isCancelled() {
        return IsCancelled;
    }

    public boolean isCancellable() {
        return IsCancellable;
    }

    public boolean isSelectedForCancel() {
        return isSelectedForCancel;
    }

    public void setSelectedForCancel(boolean selectedForCancel) {
        isSelectedForCancel = selectedForCancel;
    }
}
