/*
 * Models one seat entry from the availability response: status, deck, type, grid position and
 * size, fare parts, the LSeat flag and the seat number. BusSeatsAvailDepartureModel keeps a list
 * of these and rebuilds it through CREATOR. The fields and parcel order are identical to
 * BusRowColumnSeatModel, but the two are distinct types, so a list of one cannot be passed as a
 * list of the other.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusSeatsAvailModel implements Parcelable {


    public String SeatStatus;
    public String Deck;
    public String SeatType;
    public double RowNo;
    public double ColumnNo;
    public double Width;
    public double Height;
    public double BaseFare;
    public double SeatFare;
    public double Concession;
    public double Tax;
    public boolean LSeat;
    public String SeatNo;

    /**
     * Reads thirteen values in the exact order writeToParcel writes them: three strings, eight
     * doubles, one byte and then a string.
     */
    public BusSeatsAvailModel(Parcel in) {
        SeatStatus = in.readString();
        Deck = in.readString();
        SeatType = in.readString();
        RowNo = in.readDouble();
        ColumnNo = in.readDouble();
        Width = in.readDouble();
        Height = in.readDouble();
        BaseFare = in.readDouble();
        SeatFare = in.readDouble();
        Concession = in.readDouble();
        Tax = in.readDouble();
        // The flag travels as a byte. writeToParcel writes 1 or 0, and any nonzero byte reads as
        // true.
        LSeat = in.readByte() != 0;
        SeatNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SeatStatus);
        dest.writeString(Deck);
        dest.writeString(SeatType);
        dest.writeDouble(RowNo);
        dest.writeDouble(ColumnNo);
        dest.writeDouble(Width);
        dest.writeDouble(Height);
        dest.writeDouble(BaseFare);
        dest.writeDouble(SeatFare);
        dest.writeDouble(Concession);
        dest.writeDouble(Tax);
        dest.writeByte((byte) (LSeat ? 1 : 0));
        dest.writeString(SeatNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * BusSeatsAvailDepartureModel's createTypedArrayList calls this to rebuild each Seats element.
     */
    public static final Creator<BusSeatsAvailModel> CREATOR = new Creator<BusSeatsAvailModel>() {
        @Override
        public BusSeatsAvailModel createFromParcel(Parcel in) {
            return new BusSeatsAvailModel(in);
        }

        @Override
        public BusSeatsAvailModel[] newArray(int size) {
            return new BusSeatsAvailModel[size];
        }
    };

    /**
     * Only getters are defined here; the fields are public, so other code can also write them
     * directly.
     */
    public double getBaseFare() {
        return BaseFare;
    }

    public double getColumnNo() {
        return ColumnNo;
    }

    public double getConcession() {
        return Concession;
    }

    public String getDeck() {
        return Deck;
    }

    public double getHeight() {
        return Height;
    }

    public double getRowNo() {
        return RowNo;
    }

    public double getSeatFare() {
        return SeatFare;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public String getSeatStatus() {
        return SeatStatus;
    }

    public String getSeatType() {
        return SeatType;
    }

    public double getTax() {
        return Tax;
    }

    public double getWidth() {
        return Width;
    }
}
