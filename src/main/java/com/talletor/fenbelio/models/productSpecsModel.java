/*
 * Wraps a list of specification strings so it can be passed as a Parcelable. Its only constructor
 * takes a Parcel, so instances come from CREATOR. writeStringList and createStringArrayList are
 * paired Parcel calls, so the list round-trips with its order kept.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class productSpecsModel implements Parcelable {

    private List<String> main_specs;

    public productSpecsModel(Parcel in) {
        main_specs = in.createStringArrayList();
    }

    public static final Creator<productSpecsModel> CREATOR = new Creator<productSpecsModel>() {
        @Override
        public productSpecsModel createFromParcel(Parcel in) {
            return new productSpecsModel(in);
        }

        @Override
        public productSpecsModel[] newArray(int size) {
            return new productSpecsModel[size];
        }
    };

    public List<String> getMain_specs() {
        return main_specs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(main_specs);
    }
}
