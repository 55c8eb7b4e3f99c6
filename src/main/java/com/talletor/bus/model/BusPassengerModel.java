/*
 * Groups the passenger data for a request: the departure part, the contact information and an
 * optional return part, each under its JSON key. The class extends the app's Request type and
 * parcels the three parts as nested Parcelables.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

public class BusPassengerModel extends Request<BusPassengerModel> implements Parcelable {

    @Expose
    @SerializedName("Return")
    public PassengerReturnModel Return;

    @Expose
    @SerializedName("ContactInfo")
    public ContactInfoModel ContactInfo;

    @Expose
    @SerializedName("Departure")
    public PassengerDepartureModel Departure;

    {
        Return = null;
    }

    public BusPassengerModel() {
    }

    public void setContactInfo(ContactInfoModel ContactInfo) {
        this.ContactInfo = ContactInfo;
    }

    public void setDeparture(PassengerDepartureModel Departure) {
        this.Departure = Departure;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order Departure, ContactInfo, Return must match the Parcel constructor. A null
        // field is written as a null marker and read back as null.
        dest.writeParcelable(this.Departure, flags);
        dest.writeParcelable(this.ContactInfo, flags);
        dest.writeParcelable(this.Return, flags);
    }

    /**
     * Each nested type is read with its own class loader so the Parcel can locate its CREATOR.
     */
    public BusPassengerModel(Parcel in) {
        this.Departure = in.readParcelable(PassengerDepartureModel.class.getClassLoader());
        this.ContactInfo = in.readParcelable(ContactInfoModel.class.getClassLoader());
        this.Return = in.readParcelable(PassengerReturnModel.class.getClassLoader());
    }

    public static final Creator<BusPassengerModel> CREATOR = new Creator<BusPassengerModel>() {
        @Override
        public BusPassengerModel createFromParcel(Parcel source) {
            return new BusPassengerModel(source);
        }

        @Override
        public BusPassengerModel[] newArray(int size) {
            return new BusPassengerModel[size];
        }
    };

}
