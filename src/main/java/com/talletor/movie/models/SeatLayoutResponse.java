/*
 * Wraps the seat areas of a seat layout response and parcels them as a typed list of SeatArea
 * objects.
 */
package com.talletor.movie.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class SeatLayoutResponse implements Parcelable {

    @Expose
    private List<SeatArea> SeatAreas;

    public List<SeatArea> getSeatAreas() {
        return SeatAreas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, and createTypedArrayList returns null for it, so
        // readers must still check for null.
        dest.writeTypedList(SeatAreas);
    }

    public SeatLayoutResponse(Parcel parcel){
        SeatAreas = parcel.createTypedArrayList(SeatArea.CREATOR);
    }

    public static final Creator<SeatLayoutResponse> CREATOR = new Creator<SeatLayoutResponse>() {
        @Override
        public SeatLayoutResponse createFromParcel(Parcel in) {
            return new SeatLayoutResponse(in);
        }

        @Override
        public SeatLayoutResponse[] newArray(int size) {
            return new SeatLayoutResponse[size];
        }
    };
}
