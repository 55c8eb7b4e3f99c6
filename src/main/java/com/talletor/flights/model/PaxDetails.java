/*
 * Describes one passenger (an id, prefix, first and last name, passenger type) together with the
 * flight details tied to that passenger, and moves it between components as a Parcelable. The five
 * strings are parcelled first and the FlightDetails list last, and the constructor reads them back
 * in exactly that order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaxDetails implements Parcelable {

    public String PaxDetailId;
    public String Prefix;
    public String PaxFirstName;
    public String PaxLastName;
    public String PaxType;
    /**
     * The type is fully qualified because the field itself is named FlightDetails. In an
     * expression such as FlightDetails.CREATOR, Java resolves the simple name to this field rather
     * than to the class.
     */
    public ArrayList<com.talletor.flights.model.FlightDetails> FlightDetails;

    public PaxDetails(Parcel in) {
        PaxDetailId = in.readString();
        Prefix = in.readString();
        PaxFirstName = in.readString();
        PaxLastName = in.readString();
        PaxType = in.readString();
        FlightDetails = in.createTypedArrayList(com.talletor.flights.model.FlightDetails.CREATOR);
    }

    public static final Creator<PaxDetails> CREATOR = new Creator<PaxDetails>() {
        @Override
        public PaxDetails createFromParcel(Parcel in) {
            return new PaxDetails(in);
        }

        @Override
        public PaxDetails[] newArray(int size) {
            return new PaxDetails[size];
        }
    };

    public String getPaxDetailId() {
        return PaxDetailId;
    }

    public String getPrefix() {
        return Prefix;
    }

    public String getPaxFirstName() {
        return PaxFirstName;
    }

    public String getPaxLastName() {
        return PaxLastName;
    }

    public String getPaxType() {
        return PaxType;
    }

    public ArrayList<com.talletor.flights.model.FlightDetails> getFlightDetails() {
        return FlightDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PaxDetailId);
        dest.writeString(Prefix);
        dest.writeString(PaxFirstName);
        dest.writeString(PaxLastName);
        dest.writeString(PaxType);
        // Writes a typed list without class names, which matches createTypedArrayList with the
        // FlightDetails CREATOR in the constructor.
        dest.writeTypedList(FlightDetails);

    }
}
