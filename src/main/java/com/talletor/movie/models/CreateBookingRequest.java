/*
 * Collects the event, cinema, session and provider ids for a booking call. It extends Request and
 * marks each field with Expose, so a Gson instance set to skip unannotated fields serialises just
 * these four. Callers fill it through the setters after the no-argument constructor, and the
 * Parcel pair carries the same four strings.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CreateBookingRequest extends Request implements Parcelable {

    @Expose
    public String EventId;
    @Expose
    public String CinemaId;
    @Expose
    public String SessionId;
    @Expose
    public String ProviderMasterId;

    public CreateBookingRequest() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EventId);
        dest.writeString(CinemaId);
        dest.writeString(SessionId);
        dest.writeString(ProviderMasterId);
    }

    public CreateBookingRequest(Parcel in) {
        EventId = in.readString();
        CinemaId = in.readString();
        SessionId = in.readString();
        ProviderMasterId = in.readString();
    }

    public static final Creator<CreateBookingRequest> CREATOR = new Creator<CreateBookingRequest>() {
        @Override
        public CreateBookingRequest createFromParcel(Parcel in) {
            return new CreateBookingRequest(in);
        }

        @Override
        public CreateBookingRequest[] newArray(int size) {
            return new CreateBookingRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCinemaId(String cinemaId) {
        CinemaId = cinemaId;
    }

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public void setProviderMasterId(String providerMasterId) {
        ProviderMasterId = providerMasterId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }
}
