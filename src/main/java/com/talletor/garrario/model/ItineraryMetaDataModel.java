/*
 * Holds two integer limits, min_last_name_length and max_pax_name_length, and carries them between
 * Android components as a Parcelable.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItineraryMetaDataModel implements Parcelable {

    public int min_last_name_length;
    public int max_pax_name_length;

    /**
     * The only constructor takes a Parcel and reads min_last_name_length before
     * max_pax_name_length, which is the order writeToParcel writes them.
     */
    public ItineraryMetaDataModel(Parcel in) {
        min_last_name_length= in.readInt();
        max_pax_name_length= in.readInt();

    }
    public static final Creator<ItineraryMetaDataModel> CREATOR = new Creator<ItineraryMetaDataModel>() {
        @Override
        public ItineraryMetaDataModel createFromParcel(Parcel in) {
            return new ItineraryMetaDataModel(in);
        }

        @Override
        public ItineraryMetaDataModel[] newArray(int size) {
            return new ItineraryMetaDataModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without swapping the reads would exchange the two limits on
        // the receiving side.
        dest.writeInt(min_last_name_length);
        dest.writeInt(max_pax_name_length);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMax_pax_name_length() {
        return max_pax_name_length;
    }

    public int getMin_last_name_length() {
        return min_last_name_length;
    }
}
