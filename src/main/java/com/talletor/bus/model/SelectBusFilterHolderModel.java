/*
 * Holds the state of a bus search filter and seat selection: departure slots, chosen bus types and
 * operators, a price range, the isMTicket flag, the chosen lower and upper seats with their
 * counts, and seat availability entries. It is Parcelable, so a whole selection can be handed
 * between screens or saved, and the Parcel constructor reads fields in the same order
 * writeToParcel writes them. The default constructor creates only the seat lists; the departure,
 * type and operator lists stay null until a setter assigns them.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.flights.model.FlightFilteredStopsModel;

import java.util.ArrayList;

public class SelectBusFilterHolderModel implements Parcelable {

    public ArrayList<FlightFilteredStopsModel> mBusDepartureList;
    public ArrayList<BusNameModel> mSelectedBusType;
    public ArrayList<BusNameModel> mSelectedBusOperator;
    public double mMinSeekPrice;
    public double mMaxSeekPrice;
    public boolean isMTicket;
    public ArrayList<String> mLowerSelectedSeats;
    /**
     * Kept next to the list and not derived from it, so a caller that adds or removes a seat must
     * update the list and the count together.
     */
    public int lowerseatCount;
    public ArrayList<String> mUpperSelectedSeats;
    public int upperseatCount;
    public ArrayList<BusSeatsAvailModel> SeatsList;

    /**
     * The seat lists start empty and their counts start at zero, so seats can be added at once;
     * the three filter lists and both prices keep their defaults of null and 0.0.
     */
    public SelectBusFilterHolderModel() {
        mLowerSelectedSeats = new ArrayList<>();
        lowerseatCount = 0;
        mUpperSelectedSeats = new ArrayList<>();
        upperseatCount = 0;
        SeatsList = new ArrayList<>();
    }

    public ArrayList<FlightFilteredStopsModel> getmBusDepartureList() {
        return mBusDepartureList;
    }

    public void setmBusDepartureList(ArrayList<FlightFilteredStopsModel> mBusDepartureList) {
        this.mBusDepartureList = mBusDepartureList;
    }

    public ArrayList<BusNameModel> getmSelectedBusType() {
        return mSelectedBusType;
    }

    public void setmSelectedBusType(ArrayList<BusNameModel> mSelectedBusType) {
        this.mSelectedBusType = mSelectedBusType;
    }

    public ArrayList<BusNameModel> getmSelectedBusOperator() {
        return mSelectedBusOperator;
    }

    public void setmSelectedBusOperator(ArrayList<BusNameModel> mSelectedBusOperator) {
        this.mSelectedBusOperator = mSelectedBusOperator;
    }

    public double getmMinSeekPrice() {
        return mMinSeekPrice;
    }

    public void setmMinSeekPrice(double mMinSeekPrice) {
        this.mMinSeekPrice = mMinSeekPrice;
    }

    public double getmMaxSeekPrice() {
        return mMaxSeekPrice;
    }

    public void setmMaxSeekPrice(double mMaxSeekPrice) {
        this.mMaxSeekPrice = mMaxSeekPrice;
    }

    /**
     * This is the only accessor for the flag; it is read directly through the public field.
     */
    public void setMTicket(boolean MTicket) {
        isMTicket = MTicket;
    }

    /**
     * createTypedArrayList returns null for a list that was written as null, so after a round trip
     * a null filter list stays null and an empty one stays empty.
     */
    public SelectBusFilterHolderModel(Parcel in) {
        mBusDepartureList = in.createTypedArrayList(FlightFilteredStopsModel.CREATOR);
        mSelectedBusType = in.createTypedArrayList(BusNameModel.CREATOR);
        mSelectedBusOperator = in.createTypedArrayList(BusNameModel.CREATOR);
        mMinSeekPrice = in.readDouble();
        mMaxSeekPrice = in.readDouble();
        isMTicket = in.readByte() != 0;
        mLowerSelectedSeats = in.createStringArrayList();
        lowerseatCount = in.readInt();
        mUpperSelectedSeats = in.createStringArrayList();
        upperseatCount = in.readInt();
        SeatsList = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
    }

    public static final Creator<SelectBusFilterHolderModel> CREATOR = new Creator<SelectBusFilterHolderModel>() {
        @Override
        public SelectBusFilterHolderModel createFromParcel(Parcel in) {
            return new SelectBusFilterHolderModel(in);
        }

        @Override
        public SelectBusFilterHolderModel[] newArray(int size) {
            return new SelectBusFilterHolderModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mBusDepartureList);
        dest.writeTypedList(mSelectedBusType);
        dest.writeTypedList(mSelectedBusOperator);
        dest.writeDouble(mMinSeekPrice);
        dest.writeDouble(mMaxSeekPrice);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isMTicket ? 1 : 0));
        // writeStringList pairs with createStringArrayList in the constructor; the count that
        // follows is written on its own and is not checked against the list size.
        dest.writeStringList(mLowerSelectedSeats);
        dest.writeInt(lowerseatCount);
        dest.writeStringList(mUpperSelectedSeats);
        dest.writeInt(upperseatCount);
        dest.writeTypedList(SeatsList);
    }
}
