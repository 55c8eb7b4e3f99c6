/*
 * Stores one titled text section for a route as three strings, parceled in the order route name,
 * title, text; its only declared constructor reads from a Parcel.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FareSectionModel  implements Parcelable {

    public String RouteName;
    public String Title;
    public String Text;

    /**
     * Field order here must match writeToParcel exactly, since the Parcel carries no field names.
     */
    public FareSectionModel(Parcel in) {
        RouteName = in.readString();
        Title = in.readString();
        Text = in.readString();
    }

    public static final Creator<FareSectionModel> CREATOR = new Creator<FareSectionModel>() {
        @Override
        public FareSectionModel createFromParcel(Parcel in) {
            return new FareSectionModel(in);
        }

        @Override
        public FareSectionModel[] newArray(int size) {
            return new FareSectionModel[size];
        }
    };

    public String getText() {
        return Text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RouteName);
        dest.writeString(Title);
        dest.writeString(Text);
    }

}
