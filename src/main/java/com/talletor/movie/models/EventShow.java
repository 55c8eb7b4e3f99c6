/*
 * Describes one show session: session, event and provider ids, show time, cut-off, provider and
 * screen names, and a list of Area objects. All of it moves through a Parcel. The list is written
 * with writeTypedList and rebuilt with Area's CREATOR, so Area must itself be Parcelable.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EventShow implements Parcelable {

    private String SessionId;
    private String EventId;
    private String ShowTime;
    private String CutOff;
    private String ProviderMasterId;
    private String ProviderName;
    private String ScreenName;
    private ArrayList<Area> Area;

    /**
     * Reads seven strings and then the list, mirroring writeToParcel; a list written as null comes
     * back null rather than empty.
     */
    public EventShow(android.os.Parcel in) {
        SessionId = in.readString();
        EventId = in.readString();
        ShowTime = in.readString();
        CutOff = in.readString();
        ProviderMasterId = in.readString();
        ProviderName = in.readString();
        ScreenName = in.readString();

        // the field named Area hides the type, so the creator is reached by its full name
        Area = in.createTypedArrayList(com.talletor.movie.models.Area.CREATOR);
    }

    /**
     * The Area list goes last, after the seven strings, which is where the Parcel constructor
     * expects it.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(SessionId);
        dest.writeString(EventId);
        dest.writeString(ShowTime);
        dest.writeString(CutOff);
        dest.writeString(ProviderMasterId);
        dest.writeString(ProviderName);
        dest.writeString(ScreenName);
        dest.writeTypedList(Area);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventShow> CREATOR = new Creator<EventShow>() {
        @Override
        public EventShow createFromParcel(android.os.Parcel in) {
            return new EventShow(in);
        }

        @Override
        public EventShow[] newArray(int size) {
            return new EventShow[size];
        }
    };

    public ArrayList<Area> getArea() {
        return Area;
    }

    /**
     * Show time and cut-off are returned as raw text; nothing here parses or compares them.
     */
    public String getCutOff() {
        return CutOff;
    }

    public String getEventId() {
        return EventId;
    }

    public String getProviderMasterId() {
        return ProviderMasterId;
    }

    public String getSessionId() {
        return SessionId;
    }

    public String getShowTime() {
        return ShowTime;
    }

}
