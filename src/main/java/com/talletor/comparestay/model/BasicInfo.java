/*
 * Describes one hotel's profile: name, address and locality, region and country codes, tax
 * settings, contact details, rating, and lists of amenities, ratings and activities. All of it is
 * Parcelable, so the whole profile can move between components in one parcel. writeToParcel and
 * the public parcel constructor walk the fields in one fixed order: twenty-two strings, the star
 * rating as a double, the vegetarian flag as a byte, two nested Parcelables, then three typed
 * lists. Getters and setters only return or assign fields and copy no list or nested object, so
 * callers share the same instances.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BasicInfo implements Parcelable {
    private String Copyright;
    private String Hotel_Name;
    private String Address;
    private String Locality;
    private String Locality_Id;
    private String City;
    private String State;
    private String State_Code;
    private String Country;
    private String Country_Code;
    private String Zip;
    private String Chain;
    private String Overview;
    private String Thumb_Nail_Image;
    private String Hotel_USP;
    private String Notice;
    /**
     * GSTIN_Enabled and TDS_Enabled are kept as strings, not booleans, so callers compare their
     * text rather than test them directly.
     */
    private String GSTIN_Enabled;
    private String GSTIN;
    private String TDS_Enabled;
    private String TDS_Rate;
    /**
     * The coordinates are strings too, so any numeric use needs parsing by the caller.
     */
    private String Locality_Latitude;
    private String Locality_Longitude;
    /**
     * The star rating is a double, so fractional values such as 3.5 survive the parcel round trip
     * through writeDouble and readDouble.
     */
    private double Star_Rating;
    /**
     * Is_Veg travels as a single byte: true is written as 1, and any nonzero byte reads back as
     * true.
     */
    private boolean Is_Veg;
    /**
     * Rate_Info and Communication_Info are nested Parcelables written whole inside this object's
     * parcel.
     */
    private RateInfo Rate_Info;
    private CommunicationInfo Communication_Info;
    /**
     * Amenities_2 backs getAmenities and setAmenities; the accessor names drop the _2 suffix.
     */
    private ArrayList<Amenities> Amenities_2;
    private ArrayList<HotelRating> Hotel_Rating;
    private ArrayList<HotelActivitiesModel> Hotel_Activities;

    /**
     * CREATOR is how Android rebuilds a BasicInfo from a parcel, including when it is nested
     * inside another Parcelable.
     */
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

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch in count or
     * order shifts every later read and yields wrong values or a failure.
     */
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
        // Example: a stored byte of 1 gives 1 != 0, so Is_Veg becomes true; a stored 0 gives
        // false.
        Is_Veg = in.readByte() != 0;
        // Nested Parcelables are rebuilt with their own class's loader, and each reads back as
        // null if null was written.
        Rate_Info = in.readParcelable(RateInfo.class.getClassLoader());
        Communication_Info = in.readParcelable(CommunicationInfo.class.getClassLoader());
        // Each typed list is rebuilt with its element CREATOR; a null list written by
        // writeTypedList reads back as null, not as an empty list.
        Amenities_2 = in.createTypedArrayList(Amenities.CREATOR);
        Hotel_Rating = in.createTypedArrayList(HotelRating.CREATOR);
        Hotel_Activities = in.createTypedArrayList(HotelActivitiesModel.CREATOR);
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Returns the live Amenities_2 list, so changes a caller makes to it show up in this object.
     */
    public ArrayList<Amenities> getAmenities() {
        return Amenities_2;
    }

    public String getChain() {
        return Chain;
    }

    public String getCity() {
        return City;
    }

    public CommunicationInfo getCommunication_Info() {
        return Communication_Info;
    }

    public String getCopyright() {
        return Copyright;
    }

    public String getCountry() {
        return Country;
    }

    public String getCountry_Code() {
        return Country_Code;
    }

    public String getGSTIN() {
        return GSTIN;
    }

    public String getGSTIN_Enabled() {
        return GSTIN_Enabled;
    }

    public ArrayList<HotelActivitiesModel> getHotel_Activities() {
        return Hotel_Activities;
    }

    public String getHotel_Name() {
        return Hotel_Name;
    }

    public ArrayList<HotelRating> getHotel_Rating() {
        return Hotel_Rating;
    }

    public String getHotel_USP() {
        return Hotel_USP;
    }

    public boolean isIs_Veg() {
        return Is_Veg;
    }

    public String getLocality() {
        return Locality;
    }

    public String getLocality_Id() {
        return Locality_Id;
    }

    public String getLocality_Latitude() {
        return Locality_Latitude;
    }

    public String getLocality_Longitude() {
        return Locality_Longitude;
    }

    public String getNotice() {
        return Notice;
    }

    public String getOverview() {
        return Overview;
    }

    public RateInfo getRate_Info() {
        return Rate_Info;
    }

    public double getStar_Rating() {
        return Star_Rating;
    }

    public String getState() {
        return State;
    }

    public String getState_Code() {
        return State_Code;
    }

    public String getTDS_Enabled() {
        return TDS_Enabled;
    }

    public String getTDS_Rate() {
        return TDS_Rate;
    }

    public String getThumb_Nail_Image() {
        return Thumb_Nail_Image;
    }

    public String getZip() {
        return Zip;
    }

    public void setAddress( String address) {
        Address = address;
    }

    public void setAmenities( ArrayList<Amenities> amenities) {
        Amenities_2 = amenities;
    }

    public void setChain( String chain) {
        Chain = chain;
    }

    public void setCity( String city) {
        City = city;
    }

    public void setCommunication_Info( CommunicationInfo communication_Info) {
        Communication_Info = communication_Info;
    }

    public void setCopyright( String copyright) {
        Copyright = copyright;
    }

    public void setCountry( String country) {
        Country = country;
    }

    public void setCountry_Code( String country_Code) {
        Country_Code = country_Code;
    }

    public void setGSTIN( String GSTIN) {
        this.GSTIN = GSTIN;
    }

    public void setGSTIN_Enabled( String GSTIN_Enabled) {
        this.GSTIN_Enabled = GSTIN_Enabled;
    }

    public void setHotel_Activities( ArrayList<HotelActivitiesModel> hotel_Activities) {
        Hotel_Activities = hotel_Activities;
    }

    public void setHotel_Name( String hotel_Name) {
        Hotel_Name = hotel_Name;
    }

    public void setHotel_Rating( ArrayList<HotelRating> hotel_Rating) {
        Hotel_Rating = hotel_Rating;
    }

    public void setHotel_USP( String hotel_USP) {
        Hotel_USP = hotel_USP;
    }

    public void setIs_Veg( boolean is_Veg) {
        Is_Veg = is_Veg;
    }

    public void setLocality( String locality) {
        Locality = locality;
    }

    public void setLocality_Id( String locality_Id) {
        Locality_Id = locality_Id;
    }

    public void setNotice( String notice) {
        Notice = notice;
    }

    public void setOverview( String overview) {
        Overview = overview;
    }

    public void setRate_Info( RateInfo rate_Info) {
        Rate_Info = rate_Info;
    }

    public void setStar_Rating( double star_Rating) {
        Star_Rating = star_Rating;
    }

    public void setState( String state) {
        State = state;
    }

    public void setState_Code( String state_Code) {
        State_Code = state_Code;
    }

    public void setTDS_Enabled( String TDS_Enabled) {
        this.TDS_Enabled = TDS_Enabled;
    }

    public void setTDS_Rate( String TDS_Rate) {
        this.TDS_Rate = TDS_Rate;
    }

    public void setThumb_Nail_Image( String thumb_Nail_Image) {
        Thumb_Nail_Image = thumb_Nail_Image;
    }

    public void setZip( String zip) {
        Zip = zip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Copyright);
        dest.writeString( Hotel_Name);
        dest.writeString( Address);
        dest.writeString( Locality);
        dest.writeString( Locality_Id);
        dest.writeString( City);
        dest.writeString( State);
        dest.writeString( State_Code);
        dest.writeString( Country);
        dest.writeString( Country_Code);
        dest.writeString( Zip);
        dest.writeString( Chain);
        dest.writeString( Overview);
        dest.writeString( Thumb_Nail_Image);
        dest.writeString( Hotel_USP);
        dest.writeString( Notice);
        dest.writeString( GSTIN_Enabled);
        dest.writeString( GSTIN);
        dest.writeString( TDS_Enabled);
        dest.writeString( TDS_Rate);
        dest.writeString( Locality_Latitude);
        dest.writeString( Locality_Longitude);
        dest.writeDouble( Star_Rating);
        // Encodes the flag as 1 for true and 0 for false, matching the nonzero test on read.
        dest.writeByte((byte) (Is_Veg ? 1 : 0));
        // flags is passed on so nested objects get the same write context as this one.
        dest.writeParcelable(Rate_Info,flags);
        dest.writeParcelable(Communication_Info,flags);
        // The lists go last, in the order Amenities_2, Hotel_Rating, Hotel_Activities, which the
        // constructor's createTypedArrayList calls follow.
        dest.writeTypedList(Amenities_2);
        dest.writeTypedList(Hotel_Rating);
        dest.writeTypedList(Hotel_Activities);
    }
}
