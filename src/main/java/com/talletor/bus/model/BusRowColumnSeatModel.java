/*
 * Models one seat cell in a bus seat layout: status, deck, type, grid position and size, fare
 * parts, an LSeat flag and the seat number. It is either rebuilt from a Parcel or filled field by
 * field through the no-arg constructor and setters. The Parcel constructor and writeToParcel move
 * the thirteen fields in one fixed order, so a new field must go in at the same position in both.
 * The fields and their parcel order match BusSeatsAvailModel exactly.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusRowColumnSeatModel implements Parcelable {


    public String SeatStatus;
    public String Deck;
    public String SeatType;
    /**
     * Row, column, width and height are doubles rather than ints, so they keep any fractional
     * value that is set or parceled.
     */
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


    public BusRowColumnSeatModel(Parcel in) {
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
        // LSeat is one byte on the wire: 1 for true and 0 for false. Any nonzero byte reads as
        // true.
        LSeat = in.readByte() != 0;
        SeatNo = in.readString();
    }

    public static final Creator<BusRowColumnSeatModel> CREATOR = new Creator<BusRowColumnSeatModel>() {
        @Override
        public BusRowColumnSeatModel createFromParcel(Parcel in) {
            return new BusRowColumnSeatModel(in);
        }

        @Override
        public BusRowColumnSeatModel[] newArray(int size) {
            return new BusRowColumnSeatModel[size];
        }
    };

    public double getBaseFare() {
        return BaseFare;
    }

    public double getColumnNo() {
        return ColumnNo;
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

    /**
     * Writes in exactly the constructor's read order. Doubles carry no tags, so swapping BaseFare
     * and SeatFare here would silently swap them on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(SeatStatus);
        parcel.writeString(Deck);
        parcel.writeString(SeatType);
        parcel.writeDouble(RowNo);
        parcel.writeDouble(ColumnNo);
        parcel.writeDouble(Width);
        parcel.writeDouble(Height);
        parcel.writeDouble(BaseFare);
        parcel.writeDouble(SeatFare);
        parcel.writeDouble(Concession);
        parcel.writeDouble(Tax);
        parcel.writeByte((byte) (LSeat ? 1 : 0));
        parcel.writeString(SeatNo);
    }

    /**
     * Leaves every string null, every number 0.0 and LSeat false until the setters or direct field
     * writes fill them in.
     */
    public BusRowColumnSeatModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields are public, so these setters are not the only way their values change.
     */
    public void setBaseFare(double baseFare) {
        this.BaseFare = baseFare;
    }

    public void setColumnNo(double columnNo) {
        this.ColumnNo = columnNo;
    }

    public void setConcession(double concession) {
        this.Concession = concession;
    }

    public void setDeck(String deck) {
        this.Deck = deck;
    }

    public void setHeight(double height) {
        this.Height = height;
    }


    public void setRowNo(double rowNo) {
        this.RowNo = rowNo;
    }

    public void setSeatFare(double seatFare) {
        this.SeatFare = seatFare;
    }


    public void setSeatNo(String seatNo) {
        this.SeatNo = seatNo;
    }

    public void setSeatStatus(String seatStatus) {
        this.SeatStatus = seatStatus;
    }

    public void setSeatType(String seatType) {
        this.SeatType = seatType;
    }

    public void setTax(double tax) {
        this.Tax = tax;
    }

    public void setWidth(double width) {
        this.Width = width;
    }
}
