/*
 * Groups a hotel's descriptive data and moves it through a Parcel. This covers name, address,
 * locality, region and country codes, GSTIN and TDS values, coordinates, star rating and a veg
 * flag, plus nested rate, contact, amenity, rating and activity objects. Most scalars, including
 * the tax flags, the rate and the coordinates, are kept as strings, so callers parse them where
 * they need numbers. Only a few getters and one setter are exposed, and the other fields are
 * reached only through parceling.
 */
package com.talletor.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BasicInfo implements Parcelable {
    private String Hotel_Name;
    private String Copyright;
    private String Address;
    private String Locality;
    private String Locality_Id;
    private String City;
    private String State;
    private String State_Code;
    private String Country;
    private String Country_Code;
    private String Zip;
    private String Chain ;
    private String Overview;
    private String Thumb_Nail_Image;
    private String Hotel_USP;
    private String Notice;
    private String GSTIN_Enabled;
    private String GSTIN;
    private String TDS_Enabled;
    private String TDS_Rate;
    private String Locality_Longitude;
    private String Locality_Latitude;
    /**
     * A double, so fractional ratings such as 3.5 survive parceling.
     */
    private double Star_Rating;
    private boolean Is_Veg;
    private RateInfo Rate_Info;
    private CommunicationInfo Communication_Info;
    private ArrayList<Amenities> Amenities_2;
    private ArrayList<HotelRating> Hotel_Rating;
    private ArrayList<HotelActivitiesModel> Hotel_Activities;

    public String getHotel_Name() {
        return Hotel_Name;
    }

    public String getThumb_Nail_Image() {
        return Thumb_Nail_Image;
    }

    public String getAddress() {
        return Address;
    }

    public double getStar_Rating() {
        return Star_Rating;
    }

    /**
     * Country_Code is the only field with a setter.
     */
    public void setCountry_Code(String country_Code) {
        Country_Code = country_Code;
    }

    public String getLocality_Longitude() {
        return Locality_Longitude;
    }

    public String getLocality_Latitude() {
        return Locality_Latitude;
    }

    public String getCountry_Code() {
        return Country_Code;
    }

    public String getCountry() {
        return Country;
    }

    /**
     * Returns the Amenities_2 list itself, so a caller's changes to it show up in this object.
     */
    public ArrayList<Amenities> getAmenities() {
        return Amenities_2;
    }

    public BasicInfo(Parcel in) {
        Copyright = in.readString();
        Hotel_Name = in.readString();
        Address = in.readString();
        Locality = in.readString();
        Locality_Id = in.readString();
        City = in.readString();
        State = in.readString();
        State_Code = in.readString();
        Country = in.readString();
        Country_Code = in.readString();
        Zip = in.readString();
        Chain = in.readString();
        Overview = in.readString();
        Thumb_Nail_Image = in.readString();
        Hotel_USP = in.readString();
        Notice = in.readString();
        GSTIN_Enabled = in.readString();
        GSTIN = in.readString();
        TDS_Enabled = in.readString();
        TDS_Rate = in.readString();
        Locality_Latitude = in.readString();
        Locality_Longitude = in.readString();
        Star_Rating = in.readDouble();
        // Is_Veg is written as one byte, 1 or 0, and any non-zero byte reads back as true.
        Is_Veg = in.readByte() != 0;
        // writeParcelable records the object's class name, and readParcelable loads it with the
        // given class loader; a null reference round-trips as null.
        Rate_Info = in.readParcelable(RateInfo.class.getClassLoader());
        Communication_Info = in.readParcelable(CommunicationInfo.class.getClassLoader());
        // Each typed list is rebuilt with its element type's CREATOR, and a null list written by
        // writeTypedList reads back as null.
        Amenities_2 = in.createTypedArrayList(Amenities.CREATOR);
        Hotel_Rating = in.createTypedArrayList(HotelRating.CREATOR);
        Hotel_Activities = in.createTypedArrayList(HotelActivitiesModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(Copyright);
        parcel.writeString(Hotel_Name);
        parcel.writeString(Address);
        parcel.writeString(Locality);
        parcel.writeString(Locality_Id);
        parcel.writeString(City);
        parcel.writeString(State);
        parcel.writeString(State_Code);
        parcel.writeString(Country);
        parcel.writeString(Country_Code);
        parcel.writeString(Zip);
        parcel.writeString(Chain);
        parcel.writeString(Overview);
        parcel.writeString(Thumb_Nail_Image);
        parcel.writeString(Hotel_USP);
        parcel.writeString(Notice);
        parcel.writeString(GSTIN_Enabled);
        parcel.writeString(GSTIN);
        parcel.writeString(TDS_Enabled);
        parcel.writeString(TDS_Rate);
        parcel.writeString(Locality_Latitude);
        parcel.writeString(Locality_Longitude);
        parcel.writeDouble(Star_Rating);
        parcel.writeByte((byte) (Is_Veg ? 1 : 0));
        parcel.writeParcelable(Rate_Info, flags);
        parcel.writeParcelable(Communication_Info, flags);
        parcel.writeTypedList(Amenities_2);
        parcel.writeTypedList(Hotel_Rating);
        parcel.writeTypedList(Hotel_Activities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
        @Override
        public BasicInfo createFromParcel(Parcel in) {
            return new BasicInfo(in);
        }

        @Override
        public BasicInfo[] newArray(int size) {
            return new BasicInfo[size];
        }
    };
}
