/*
 * Holds one key and value pair of specification text, which can be built directly or rebuilt from
 * a Parcel. writeToParcel writes the key and then the value. The Parcel constructor, reached
 * through CREATOR, reads them in that order, so the two methods must change together.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SubSpeModel implements Parcelable {
    private String spec_key;
    private String spec_value;

    public SubSpeModel(String key, String value) {
        spec_key = key;
        spec_value = value;
    }

    public SubSpeModel(Parcel in) {
        spec_key = in.readString();
        spec_value = in.readString();
    }

    public static final Creator<SubSpeModel> CREATOR = new Creator<SubSpeModel>() {
        @Override
        public SubSpeModel createFromParcel(Parcel in) {
            return new SubSpeModel(in);
        }

        @Override
        public SubSpeModel[] newArray(int size) {
            return new SubSpeModel[size];
        }
    };

    public String getSpec_key() {
        return spec_key;
    }

    public String getSpec_value() {
        return spec_value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(spec_key);
        dest.writeString(spec_value);
    }
}
