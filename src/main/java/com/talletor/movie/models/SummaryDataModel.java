/*
 * Holds a booking summary: booking and provider identifiers, event, venue and show details, charge
 * amounts and the selected seats. It moves between components as a Parcelable. The only accessor
 * is getTotalAmount, and the only constructor reads from a Parcel, so within this class the fields
 * get values only from a Parcel. writeToParcel writes fifteen strings, then six doubles, then the
 * nested seat request, and the Parcel constructor reads them back in that same order.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryDataModel implements Parcelable {


    private String BookingId,Provider,RequestId,SessionId,ProviderConfirmationNo,ProviderBookingId;
    /**
     * TicketAmount is a String, while the other amounts and even TicketQuantity are doubles;
     * parcelling keeps each field's own type.
     */
    private String TicketAmount,BookingDate,RegionName,EventTitle,VenueName,ScreenName,ShowTime,BarCode,ContactDetail;
    private double BookingFee,TicketQuantity,Tax,OtherCharges,TotalAmount,Amount;

    public double getTotalAmount() {
        return TotalAmount;
    }
    /**
     * Holds the seat selection for this booking, parcelled as a nested Parcelable.
     */
    private SelectSeatRequestModel SeatInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position in this sequence is the only link to the matching read. Adding a field means
        // inserting a write here and a read at the same place in the Parcel constructor.
        dest.writeString(BookingId);
        dest.writeString(Provider);
        dest.writeString(RequestId);
        dest.writeString(SessionId);
        dest.writeString(ProviderConfirmationNo);
        dest.writeString(ProviderBookingId);
        dest.writeString(TicketAmount);
        dest.writeString(BookingDate);
        dest.writeString(RegionName);
        dest.writeString(EventTitle);
        dest.writeString(VenueName);
        dest.writeString(ScreenName);
        dest.writeString(ShowTime);
        dest.writeString(BarCode);
        dest.writeString(ContactDetail);
        dest.writeDouble(BookingFee);
        dest.writeDouble(TicketQuantity);
        dest.writeDouble(Tax);
        dest.writeDouble(OtherCharges);
        dest.writeDouble(TotalAmount);
        dest.writeDouble(Amount);
        // writeParcelable records the class name before the data, and a null SeatInfo is written
        // as a null marker and read back as null.
        dest.writeParcelable(SeatInfo, flags);
    }

    public SummaryDataModel(Parcel parcel){
        BookingId = parcel.readString();
        Provider = parcel.readString();
        RequestId = parcel.readString();
        SessionId = parcel.readString();
        ProviderConfirmationNo = parcel.readString();
        ProviderBookingId = parcel.readString();
        TicketAmount = parcel.readString();
        BookingDate = parcel.readString();
        RegionName = parcel.readString();
        EventTitle = parcel.readString();
        VenueName = parcel.readString();
        ScreenName = parcel.readString();
        ShowTime = parcel.readString();
        BarCode = parcel.readString();
        ContactDetail = parcel.readString();
        BookingFee = parcel.readDouble();
        TicketQuantity = parcel.readDouble();
        Tax = parcel.readDouble();
        OtherCharges = parcel.readDouble();
        TotalAmount = parcel.readDouble();
        Amount = parcel.readDouble();
        // The class loader of SelectSeatRequestModel is passed so that the recorded class name can
        // be resolved to its CREATOR.
        SeatInfo = (SelectSeatRequestModel) parcel.readParcelable(SelectSeatRequestModel.class.getClassLoader());
    }

    public static final Creator<SummaryDataModel> CREATOR = new Creator<SummaryDataModel>() {
        @Override
        public SummaryDataModel createFromParcel(Parcel in) {
            return new SummaryDataModel(in);
        }

        @Override
        public SummaryDataModel[] newArray(int size) {
            return new SummaryDataModel[size];
        }
    };
}
