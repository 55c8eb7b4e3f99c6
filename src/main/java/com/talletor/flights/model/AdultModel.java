/*
 * Holds the before-departure fee rules parsed by Gson from the beforeDepartureRules key, and moves
 * them through a Parcel by delegating to the nested model's own parceling.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdultModel implements Parcelable {

    /**
     * Rebuilds instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<AdultModel> CREATOR = new Creator<AdultModel>() {
        @Override
        public AdultModel createFromParcel(Parcel in) {
            return new AdultModel(in);
        }

        @Override
        public AdultModel[] newArray(int size) {
            return new AdultModel[size];
        }
    };
    @SerializedName("beforeDepartureRules")
    @Expose
    public BeforeDepartureRuleModel beforeDepartureRuleModel;

    /**
     * Reads the single nested value written by writeToParcel; the two methods must stay in step if
     * fields are added.
     */
    public AdultModel(Parcel in) {
        beforeDepartureRuleModel = in.readParcelable(BeforeDepartureRuleModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested model is written with its class name, so a null value comes back as null when
        // read.
        dest.writeParcelable(beforeDepartureRuleModel, flags);
    }

    public BeforeDepartureRuleModel getBeforeDepartureRuleModel() {
        return beforeDepartureRuleModel;
    }

}
