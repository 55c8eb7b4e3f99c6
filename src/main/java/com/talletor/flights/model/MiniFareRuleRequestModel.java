/*
 * Request body for fetching fare rules. It holds request and provider identifiers, route airports,
 * currency, sid, airline, country, three trip flags, passenger counts, a base price, and lists of
 * solution entries for departure and arrival. All fields are public and marked with @Expose for
 * Gson, and all are also parcelled. The two lists are written as typed lists of
 * MiniFareRuleSolutionModel, and the Parcel constructor reads every field in writeToParcel's
 * order.
 */
package com.talletor.flights.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

import java.util.ArrayList;

public class MiniFareRuleRequestModel extends Request implements Parcelable {
    @Expose
    public String RequestId;
    @Expose
    public String ProviderDetailsCode;
    @Expose
    public String DepartureAirport;
    @Expose
    public String ArrivalAirport;
    @Expose
    public String SourceCurrency;
    @Expose
    public String sid;
    @Expose
    public String OperatingAirline;
    @Expose
    public String SourceCountry;
    /**
     * The flags and counts are primitive booleans and ints, unlike the Integer counts in
     * FlightSearchRequestModel. They default to false and 0, so they need no presence byte when
     * parcelled.
     */
    @Expose
    public boolean isInernational;
    @Expose
    public boolean isRoundtrip;
    @Expose
    public boolean isrouted;
    @Expose
    public int AdultCount;
    @Expose
    public int ChildCount;
    @Expose
    public int InfantCount;
    @Expose
    public double baseprice;
    /**
     * A null list is written by writeTypedList as a length of -1, and createTypedArrayList turns
     * that back into null.
     */
    @Expose
    public ArrayList<MiniFareRuleSolutionModel> departureSolutionList;
    @Expose
    public ArrayList<MiniFareRuleSolutionModel> arrivalSolutionList;


    /**
     * Reads eight strings, three flag bytes, three ints and a double, then the departure list and
     * the arrival list.
     */
    public MiniFareRuleRequestModel(Parcel in) {
        RequestId = in.readString();
        ProviderDetailsCode = in.readString();
        DepartureAirport = in.readString();
        ArrivalAirport = in.readString();
        SourceCurrency = in.readString();
        sid = in.readString();
        OperatingAirline = in.readString();
        SourceCountry = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isInernational = in.readByte() != 0;
        isRoundtrip = in.readByte() != 0;
        isrouted = in.readByte() != 0;
        AdultCount = in.readInt();
        ChildCount = in.readInt();
        InfantCount = in.readInt();
        baseprice = in.readDouble();
        // Elements are rebuilt with the element type's CREATOR, so no class name is stored per
        // element. The departure list must be read before the arrival list because they share one
        // stream.
        departureSolutionList = in.createTypedArrayList(MiniFareRuleSolutionModel.CREATOR);
        arrivalSolutionList = in.createTypedArrayList(MiniFareRuleSolutionModel.CREATOR);
    }

    public static final Creator<MiniFareRuleRequestModel> CREATOR = new Creator<MiniFareRuleRequestModel>() {
        @Override
        public MiniFareRuleRequestModel createFromParcel(Parcel in) {
            return new MiniFareRuleRequestModel(in);
        }

        @Override
        public MiniFareRuleRequestModel[] newArray(int size) {
            return new MiniFareRuleRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing the order here requires the same change in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RequestId);
        dest.writeString(ProviderDetailsCode);
        dest.writeString(DepartureAirport);
        dest.writeString(ArrivalAirport);
        dest.writeString(SourceCurrency);
        dest.writeString(sid);
        dest.writeString(OperatingAirline);
        dest.writeString(SourceCountry);
        dest.writeByte((byte) (isInernational ? 1 : 0));
        dest.writeByte((byte) (isRoundtrip ? 1 : 0));
        dest.writeByte((byte) (isrouted ? 1 : 0));
        dest.writeInt(AdultCount);
        dest.writeInt(ChildCount);
        dest.writeInt(InfantCount);
        dest.writeDouble(baseprice);
        // For example, a departure list of two entries writes length 2, then each entry's eight
        // strings. The arrival list follows in the same format.
        dest.writeTypedList(departureSolutionList);
        dest.writeTypedList(arrivalSolutionList);
    }
}
