/*
 * Gathers a bus booking's selections through setters: route cities and ids, travel date, chosen
 * bus, pickup and drop-off lists and picks, seats, fare, tax, contact details and request id. It
 * carries the whole set across Android components as one Parcelable. writeToParcel and the parcel
 * constructor must list the same fields in the same order, because a Parcel stores values by
 * position with no field names. Nested lists go through writeTypedList/createTypedArrayList with
 * each element type's CREATOR, and single nested objects through writeParcelable/readParcelable.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CommonBusDataModel implements Parcelable {

    private String fromCityId;
    private String toCityId;

    private String busId;

    private String travelDate;
    private String fromCity;
    private String toCity;

    /**
     * Like seatCount, this value has a setter but no getter, so it only leaves the object through
     * the parcel.
     */
    private String tommorrowDate;

    private String dayAfterTommorrowDate;

    private String busName;

    private String duration;

    /**
     * Full pickup and drop-off option lists. The selected entries are parcelled on their own, so
     * after unparcelling a selected entry is a separate object even when it equals one in these
     * lists.
     */
    private ArrayList<PickupModel> mBusPickupList;
    private ArrayList<DropoffModel> mBusDropOffList;

    private String departureTime;

    private PickupModel mSelectedPickupModel;
    private DropoffModel mSelectedDropModel;

    /**
     * Seats and fare are kept as strings. Nothing here parses or checks them, so any formatting or
     * arithmetic is left to the caller.
     */
    private String seatList;
    private String seatCount;

    private String singleFare;

    private String tax;

    private ArrayList<BusSeatsAvailModel> mBusSeatsAvailModel;

    private String requestID;

    private ContactInfoModel contactInfoModel;

    /**
     * No-argument constructor for building the model step by step through setters; every field
     * starts null.
     */
    public CommonBusDataModel() {

    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getFromCityId() {
        return fromCityId;
    }

    public void setFromCityId(String fromCityId) {
        this.fromCityId = fromCityId;
    }

    public String getToCityId() {
        return toCityId;
    }

    public void setToCityId(String toCityId) {
        this.toCityId = toCityId;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public void setTommorrowDate(String tommorrowDate) {
        this.tommorrowDate = tommorrowDate;
    }

    public void setDayAfterTommorrowDate(String dayAfterTommorrowDate) {
        this.dayAfterTommorrowDate = dayAfterTommorrowDate;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this model.
     */
    public ArrayList<PickupModel> getmBusPickupList() {
        return mBusPickupList;
    }

    public void setmBusPickupList(ArrayList<PickupModel> mBusPickupList) {
        this.mBusPickupList = mBusPickupList;
    }

    public ArrayList<DropoffModel> getmBusDropOffList() {
        return mBusDropOffList;
    }

    public void setmBusDropOffList(ArrayList<DropoffModel> mBusDropOffList) {
        this.mBusDropOffList = mBusDropOffList;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public PickupModel getmSelectedPickupModel() {
        return mSelectedPickupModel;
    }

    public void setmSelectedPickupModel(PickupModel mSelectedPickupModel) {
        this.mSelectedPickupModel = mSelectedPickupModel;
    }

    public DropoffModel getmSelectedDropModel() {
        return mSelectedDropModel;
    }

    public void setmSelectedDropModel(DropoffModel mSelectedDropModel) {
        this.mSelectedDropModel = mSelectedDropModel;
    }

    public String getSeatList() {
        return seatList;
    }

    public void setSeatList(String seatList) {
        this.seatList = seatList;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public ArrayList<BusSeatsAvailModel> getmBusSeatsAvailModel() {
        return mBusSeatsAvailModel;
    }

    public String getSingleFare() {
        return singleFare;
    }

    public void setSingleFare(String singleFare) {
        this.singleFare = singleFare;
    }

    public void setmBusSeatsAvailModel(ArrayList<BusSeatsAvailModel> mBusSeatsAvailModel) {
        this.mBusSeatsAvailModel = mBusSeatsAvailModel;
    }

    public ContactInfoModel getContactInfoModel() {
        return contactInfoModel;
    }

    public void setContactInfoModel(ContactInfoModel contactInfoModel) {
        this.contactInfoModel = contactInfoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field, including those without getters. This order is the wire format and
        // must match the parcel constructor line for line.
        dest.writeString(fromCityId);
        dest.writeString(toCityId);
        dest.writeString(busId);
        dest.writeString(travelDate);
        dest.writeString(fromCity);
        dest.writeString(toCity);
        dest.writeString(tommorrowDate);
        dest.writeString(dayAfterTommorrowDate);
        dest.writeString(busName);
        dest.writeString(duration);
        // writeTypedList accepts a null list and records it so that createTypedArrayList reads
        // back null rather than an empty list.
        dest.writeTypedList(mBusPickupList);
        dest.writeTypedList(mBusDropOffList);
        dest.writeString(departureTime);
        // writeParcelable also records the class name, which is why the reading side passes a
        // class loader to resolve it. A null value is written as a marker and read back as null.
        dest.writeParcelable(mSelectedPickupModel, flags);
        dest.writeParcelable(mSelectedDropModel, flags);
        dest.writeString(seatList);
        dest.writeString(seatCount);
        dest.writeString(singleFare);
        dest.writeString(tax);
        dest.writeTypedList(mBusSeatsAvailModel);
        dest.writeString(requestID);
        dest.writeParcelable(contactInfoModel, flags);
    }

    /**
     * Rebuilds the model from a parcel made by writeToParcel. Adding a field means adding a write
     * and a read at the same position in both methods.
     */
    public CommonBusDataModel(Parcel in) {
        fromCityId = in.readString();
        toCityId = in.readString();
        busId = in.readString();
        travelDate = in.readString();
        fromCity = in.readString();
        toCity = in.readString();
        tommorrowDate = in.readString();
        dayAfterTommorrowDate = in.readString();
        busName = in.readString();
        duration = in.readString();
        mBusPickupList = in.createTypedArrayList(PickupModel.CREATOR);
        mBusDropOffList = in.createTypedArrayList(DropoffModel.CREATOR);
        departureTime = in.readString();
        // The class loader lets readParcelable find the PickupModel CREATOR named in the parcel,
        // so each nested type must expose its own CREATOR.
        mSelectedPickupModel = in.readParcelable(PickupModel.class.getClassLoader());
        mSelectedDropModel = in.readParcelable(DropoffModel.class.getClassLoader());
        seatList = in.readString();
        seatCount = in.readString();
        singleFare = in.readString();
        tax = in.readString();
        mBusSeatsAvailModel = in.createTypedArrayList(BusSeatsAvailModel.CREATOR);
        requestID = in.readString();
        contactInfoModel = in.readParcelable(ContactInfoModel.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<CommonBusDataModel> CREATOR = new Creator<CommonBusDataModel>() {
        @Override
        public CommonBusDataModel createFromParcel(Parcel in) {
            return new CommonBusDataModel(in);
        }

        @Override
        public CommonBusDataModel[] newArray(int size) {
            return new CommonBusDataModel[size];
        }
    };
}
