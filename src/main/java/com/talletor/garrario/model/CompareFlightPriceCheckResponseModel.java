/*
 * Holds the outcome of a flight price check: whether the price changed, whether booking may
 * continue, the old and updated prices as floats, and a provider message. Its only constructor
 * reads from an Android Parcel, and writeToParcel writes the same five values in the same order.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompareFlightPriceCheckResponseModel implements Parcelable
{
    public boolean IsPriceChanged, IsBookingContinue;
    public float OldPrice, UpdatedPrice;
    public String ProviderMessage;

    /**
     * The booking flag is read before the price-changed flag, the reverse of their declaration
     * order, to match writeToParcel.
     */
    public CompareFlightPriceCheckResponseModel(Parcel in) {
        IsBookingContinue = in.readByte() != 0;
        IsPriceChanged = in.readByte() != 0;
        // writeFloat and readFloat carry the float unchanged, so a price such as 1234.5 comes back
        // as 1234.5.
        OldPrice = in.readFloat();
        UpdatedPrice = in.readFloat();
        ProviderMessage = in.readString();
    }

    public boolean isPriceChanged() {
        return IsPriceChanged;
    }

    public void setPriceChanged(boolean priceChanged) {
        IsPriceChanged = priceChanged;
    }

    public boolean isBookingContinue() {
        return IsBookingContinue;
    }

    public void setBookingContinue(boolean bookingContinue) {
        IsBookingContinue = bookingContinue;
    }

    public float getOldPrice() {
        return OldPrice;
    }

    public void setOldPrice(float oldPrice) {
        OldPrice = oldPrice;
    }

    public float getUpdatedPrice() {
        return UpdatedPrice;
    }

    public void setUpdatedPrice(float updatedPrice) {
        UpdatedPrice = updatedPrice;
    }

    public String getProviderMessage() {
        return ProviderMessage;
    }

    public void setProviderMessage(String providerMessage) {
        ProviderMessage = providerMessage;
    }

    public static final Creator<CompareFlightPriceCheckResponseModel> CREATOR = new Creator<CompareFlightPriceCheckResponseModel>() {
        @Override
        public CompareFlightPriceCheckResponseModel createFromParcel(Parcel in) {
            return new CompareFlightPriceCheckResponseModel(in);
        }

        @Override
        public CompareFlightPriceCheckResponseModel[] newArray(int size) {
            return new CompareFlightPriceCheckResponseModel[size];
        }
    };

    public static Creator<CompareFlightPriceCheckResponseModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (IsBookingContinue ? 1 : 0));
        dest.writeByte((byte) (IsPriceChanged ? 1 : 0));
        dest.writeFloat(OldPrice);
        dest.writeFloat(UpdatedPrice);
        dest.writeString(ProviderMessage);
    }

}
