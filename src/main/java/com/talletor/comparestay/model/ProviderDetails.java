/*
 * Holds one provider's offer for a hotel: a name, codes and ids, a priority, a total amount and a
 * selection flag. It can be filled from JSON through Gson names or rebuilt from a Parcel. The
 * fields are public and are also reachable through getters and setters.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProviderDetails implements Parcelable {

    /**
     * Gson reads the JSON key ProviderName into this field. Fields without the annotation, such as
     * ProviderCode, use their own names as JSON keys.
     */
    @SerializedName("ProviderName")
    public String vendorName;

    public String ProviderCode;
    public String SearchId;
    public String HotelId;
    public int Priority;
    /**
     * Gson fills price from the JSON key TotalAmount.
     */
    @SerializedName("TotalAmount")
    public double price;
    public boolean isSelected;

    /**
     * This empty constructor lets an instance be built in code, or created by Gson before it fills
     * the fields.
     */
    public ProviderDetails() {

    }
    public ProviderDetails(Parcel in) {
        vendorName = in.readString();
        ProviderCode = in.readString();
        SearchId = in.readString();
        HotelId = in.readString();
        Priority = in.readInt();
        price = in.readDouble();
        // The flag travels as a single byte. true is written as 1, and any nonzero byte reads back
        // as true, so 1 gives true and 0 gives false.
        isSelected = in.readByte() != 0;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(vendorName);
        parcel.writeString(ProviderCode);
        parcel.writeString(SearchId);
        parcel.writeString(HotelId);
        parcel.writeInt(Priority);
        parcel.writeDouble(price);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<ProviderDetails> CREATOR = new Creator<ProviderDetails>() {
        @Override
        public ProviderDetails createFromParcel(Parcel in) {
            return new ProviderDetails(in);
        }

        @Override
        public ProviderDetails[] newArray(int size) {
            return new ProviderDetails[size];
        }
    };

    public String getProviderCode() {
        return ProviderCode;
    }

    public void setProviderCode(String providerCode) {
        ProviderCode = providerCode;
    }

    public String getSearchId() {
        return SearchId;
    }

    public void setSearchId(String searchId) {
        SearchId = searchId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }


}
