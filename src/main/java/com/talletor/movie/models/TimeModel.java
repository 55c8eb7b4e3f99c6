/*
 * Describes one show session: its areas, the actual date and time, the session, event, cinema and
 * provider ids, the theatre name and a cutoff time. Callers fill it through the no-argument
 * constructor and the setters and read it through the getters. It is parcelled with the area list
 * first, followed by seven strings, and the Parcel constructor reads them back in the same order.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TimeModel implements Parcelable{
    /**
     * The getter and the setter hand out and take the list itself, so a change made through either
     * reference is visible in this model.
     */
    private ArrayList<Area> area;

    public ArrayList<Area> getArea() {
        return area;
    }

    private String actualDateTime;
    private String sessionID;
    private String eventId;
    private String cinemaId;
    private String providerMasterId;

    public String getActualDateTime() {
        return actualDateTime;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getEventId() {
        return eventId;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public String getProviderMasterId() {
        return providerMasterId;
    }

    public String getTheatreName() {
        return theatreName;
    }

    public String getCutoffTime() {
        return cutoffTime;
    }

    private String theatreName;
    private String cutoffTime;

    public void setArea(ArrayList<Area> area) {
        this.area = area;
    }

    public void setActualDateTime(String actualDateTime) {
        this.actualDateTime = actualDateTime;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public void setProviderMasterId(String providerMasterId) {
        this.providerMasterId = providerMasterId;
    }

    public void setTheatreName(String theatreName) {
        this.theatreName = theatreName;
    }

    public void setCutoffTime(String cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needed because the only other constructor reads from a Parcel; callers use this one and then
     * the setters.
     */
    public TimeModel(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The area list goes first as a typed list; a null list comes back as null and an empty
        // one as an empty ArrayList.
        dest.writeTypedList(area);
        dest.writeString(actualDateTime);
        dest.writeString(sessionID);
        dest.writeString(eventId);
        dest.writeString(cinemaId);
        dest.writeString(providerMasterId);
        dest.writeString(theatreName);
        dest.writeString(cutoffTime);
    }

    public TimeModel(Parcel parcel){
        // Rebuilding the list depends on Area.CREATOR, so Area must stay Parcelable for this read
        // to work.
        area = parcel.createTypedArrayList(Area.CREATOR);
        actualDateTime = parcel.readString();
        sessionID=parcel.readString();
        eventId=parcel.readString();
        cinemaId=parcel.readString();
        providerMasterId=parcel.readString();
        theatreName=parcel.readString();
        cutoffTime=parcel.readString();
    }

    public static final Creator<TimeModel> CREATOR = new Creator<TimeModel>() {
        @Override
        public TimeModel createFromParcel(Parcel in) {
            return new TimeModel(in);
        }

        @Override
        public TimeModel[] newArray(int size) {
            return new TimeModel[size];
        }
    };
}
