/*
 * Carries the result of a fare re-check: whether booking may continue, whether the price moved,
 * the old and updated amounts, and a provider message. It implements Parcelable so it can move
 * between Android components. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightPriceCheckResponseModel implements Parcelable {
    public boolean IsBookingContinue;
    public boolean IsPriceChanged;
    public float OldPrice;
    public float UpdatedPrice;
    public String ProviderMessage;

    public FlightPriceCheckResponseModel(Parcel in) {
        // Each boolean travels as one byte, and any nonzero byte reads back as true. This matches
        // the 1 or 0 that writeToParcel writes.
        IsBookingContinue = in.readByte() != 0;
        IsPriceChanged = in.readByte() != 0;
        OldPrice = in.readFloat();
        UpdatedPrice = in.readFloat();
        ProviderMessage = in.readString();
    }

    public static final Creator<FlightPriceCheckResponseModel> CREATOR = new Creator<FlightPriceCheckResponseModel>() {
        @Override
        public FlightPriceCheckResponseModel createFromParcel(Parcel in) {
            return new FlightPriceCheckResponseModel(in);
        }

        @Override
        public FlightPriceCheckResponseModel[] newArray(int size) {
            return new FlightPriceCheckResponseModel[size];
        }
    };

    public boolean isBookingContinue() {
        return IsBookingContinue;
    }

    public boolean isPriceChanged() {
        return IsPriceChanged;
    }

    public float getOldPrice() {
        return OldPrice;
    }

    public float getUpdatedPrice() {
        return UpdatedPrice;
    }

    public String getProviderMessage() {
        return ProviderMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence identical to the Parcel constructor. If a field is added in one place
        // only, every later read shifts and picks up the wrong bytes.
        dest.writeByte((byte) (IsBookingContinue ? 1 : 0));
        dest.writeByte((byte) (IsPriceChanged ? 1 : 0));
        dest.writeFloat(OldPrice);
        dest.writeFloat(UpdatedPrice);
        dest.writeString(ProviderMessage);
    }
}
