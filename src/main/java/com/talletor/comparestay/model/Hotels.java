/*
 * Describes one hotel in a search result: its id, basic info, room rates, the list of provider
 * details and the provider currently selected. The selected provider is a separate field, and
 * setting it does not touch the provider list. All five values travel through a Parcel in one
 * fixed order.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Hotels implements Parcelable {

    public BasicInfo Basic_Info;
    public String hotel_id;
    public ArrayList<RoomRates> Room_Rates;
    /**
     * This list is reached through getProviderDetails and setProviderDetails, not through a getter
     * named after the field.
     */
    public ArrayList<ProviderDetails> ProviderDetails_2;
    public ProviderDetails selectedProvider;

    public BasicInfo getBasic_Info() {
        return Basic_Info;
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public ArrayList<ProviderDetails> getProviderDetails() {
        return ProviderDetails_2;
    }

    public ArrayList<RoomRates> getRoom_Rates() {
        return Room_Rates;
    }

    public ProviderDetails getSelectedProvider() {
        return selectedProvider;
    }

    public void setBasic_Info(BasicInfo basic_Info) {
        Basic_Info = basic_Info;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setProviderDetails(ArrayList<ProviderDetails> providerDetails) {
        this.ProviderDetails_2 = providerDetails;
    }

    public void setRoom_Rates(ArrayList<RoomRates> room_Rates) {
        Room_Rates = room_Rates;
    }

    public void setSelectedProvider(ProviderDetails selectedProvider) {
        this.selectedProvider = selectedProvider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Id, basic info, room rates, provider details, then the selected provider. The
        // constructor reads in this order, and each list uses its own CREATOR.
        parcel.writeString(hotel_id);
        // writeValue writes a type tag ahead of the object, so a null basic info or a null
        // selected provider is allowed and comes back as null through readValue.
        parcel.writeValue(Basic_Info);
        parcel.writeTypedList(Room_Rates);
        parcel.writeTypedList(ProviderDetails_2);
        parcel.writeValue(selectedProvider);
    }

    public Hotels(Parcel parcel) {
        hotel_id = parcel.readString();
        // readValue returns Object, so the result is cast back. The class loader lets the tagged
        // Parcelable be found and built.
        Basic_Info = (BasicInfo) parcel.readValue(BasicInfo.class.getClassLoader());
        Room_Rates = parcel.createTypedArrayList(RoomRates.CREATOR);
        ProviderDetails_2 = parcel.createTypedArrayList(ProviderDetails.CREATOR);
        selectedProvider = (ProviderDetails) parcel.readValue(ProviderDetails.class.getClassLoader());
    }


    public static final Creator<Hotels> CREATOR = new Creator<Hotels>() {
        @Override
        public Hotels createFromParcel(Parcel in) {
            return new Hotels(in);
        }

        @Override
        public Hotels[] newArray(int size) {
            return new Hotels[size];
        }
    };
}
