/*
 * Holds one flight search result that Gson builds from JSON: lists of flights, fares and provider
 * details, plus an index, a search id and a list of other solutions attached through a setter. It
 * moves between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order that writeToParcel writes them. clone gives the copy its own list objects, but
 * the copy still shares the list elements with the original.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareSolution implements Parcelable, Cloneable {

    @SerializedName("Flights")
    @Expose
    private ArrayList<CompareFlight> flights = null;
    @SerializedName("Fares")
    @Expose
    private ArrayList<CompareFare> fares = null;
    @SerializedName("ProviderDetails")
    private ArrayList<CompareProviderDetails> lstProviderDetails = null;
    @SerializedName("Index")
    @Expose
    private Integer index;
    @SerializedName("SearchId")
    @Expose
    private String searchId;
    private ArrayList<CompareSolution> samePriceAirlineList;


    public CompareSolution() {
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        CompareSolution flightSolution = null;
        try {
            // super.clone copies every field by reference. The lines below replace each non-null
            // list reference with a fresh list.
            flightSolution = (CompareSolution) super.clone();

            // super.clone already copies index and searchId, and Integer and String are immutable,
            // so these two calls reassign the same references.
            flightSolution.setIndex(this.getIndex());
            flightSolution.setSearchId(this.getSearchId());
            // ArrayList.clone is shallow, so the copy and the original hold the same element
            // objects. Adding or removing entries in one list leaves the other alone, but editing
            // an element shows in both.
            flightSolution.setFares(this.getFares() == null ? null : (ArrayList<CompareFare>) this.getFares().clone());
            flightSolution.setFlights(this.getFlights() == null ? null : (ArrayList<CompareFlight>) this.getFlights().clone());
            flightSolution.setLstProviderDetails(this.getLstProviderDetails() == null ? null : (ArrayList<CompareProviderDetails>) this.getLstProviderDetails().clone());
            flightSolution.setSamePriceAirlineList(this.getSamePriceAirlineList() == null ? null : (ArrayList<CompareSolution>) this.getSamePriceAirlineList().clone());
        } catch (Exception e) {

        }
        return flightSolution;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A one-byte flag marks whether index is present, because writeInt cannot carry null.
        // Index 5 writes byte 1 then int 5, while null writes byte 0 alone.
        if (index == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(index);
        }
        dest.writeString(searchId);
        // writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as
        // null, so a null list stays null after the round trip.
        dest.writeTypedList(flights);
        dest.writeTypedList(fares);
        dest.writeTypedList(lstProviderDetails);
        dest.writeTypedList(samePriceAirlineList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing the order in one
     * method but not the other shifts every later read onto the wrong data.
     */
    public CompareSolution(Parcel in) {
        if (in.readByte() == 0) {
            index = null;
        } else {
            index = in.readInt();
        }
        searchId = in.readString();
        flights = in.createTypedArrayList(CompareFlight.CREATOR);
        fares = in.createTypedArrayList(CompareFare.CREATOR);
        lstProviderDetails = in.createTypedArrayList(CompareProviderDetails.CREATOR);
        samePriceAirlineList = in.createTypedArrayList(CompareSolution.CREATOR);
    }

    public static final Creator<CompareSolution> CREATOR = new Creator<CompareSolution>() {
        @Override
        public CompareSolution createFromParcel(Parcel in) {
            return new CompareSolution(in);
        }

        @Override
        public CompareSolution[] newArray(int size) {
            return new CompareSolution[size];
        }
    };

    public ArrayList<CompareFare> getFares() {
        return fares;
    }

    public ArrayList<CompareFlight> getFlights() {
        return flights;
    }

    public Integer getIndex() {
        return index;
    }

    public ArrayList<CompareProviderDetails> getLstProviderDetails() {
        return lstProviderDetails;
    }

    public ArrayList<CompareSolution> getSamePriceAirlineList() {
        return samePriceAirlineList;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setFares(ArrayList<CompareFare> fares) {
        this.fares = fares;
    }

    public void setFlights(ArrayList<CompareFlight> flights) {
        this.flights = flights;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setLstProviderDetails(ArrayList<CompareProviderDetails> lstProviderDetails) {
        this.lstProviderDetails = lstProviderDetails;
    }

    public void setSamePriceAirlineList(ArrayList<CompareSolution> samePriceAirlineList) {
        this.samePriceAirlineList = samePriceAirlineList;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

}
