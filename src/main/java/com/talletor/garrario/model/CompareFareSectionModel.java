/*
 * Represents one titled text section tied to a route name, and serves as the element type of
 * CompareFareSearchResponseModel.FareSections. Its three strings round-trip in the order
 * RouteName, Title, Text.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompareFareSectionModel implements Parcelable {
    public String RouteName;
    public String Title;
    public String Text;

    /**
     * Must read in writeToParcel's order. All three values are strings, so a mismatch would swap
     * text silently.
     */
    public CompareFareSectionModel(Parcel in) {
        RouteName = in.readString();
        Title = in.readString();
        Text = in.readString();
    }

    /**
     * CompareFareSearchResponseModel passes this CREATOR to createTypedArrayList to rebuild each
     * section.
     */
    public static final Creator<CompareFareSectionModel> CREATOR = new Creator<CompareFareSectionModel>() {
        @Override
        public CompareFareSectionModel createFromParcel(Parcel in) {
            return new CompareFareSectionModel(in);
        }

        @Override
        public CompareFareSectionModel[] newArray(int size) {
            return new CompareFareSectionModel[size];
        }
    };

    public String getRouteName() {
        return RouteName;
    }

    public void setRouteName(String RouteName) {
        this.RouteName = RouteName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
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

    public static Creator<CompareFareSectionModel> getCREATOR() {
        return CREATOR;
    }

}
