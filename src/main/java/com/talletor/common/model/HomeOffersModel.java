/*
 * Models one offer: identity and text, dates, prices, flags, a brand object, lists of images,
 * stores and categories, a distance and an incentive. writeToParcel and the Parcel constructor
 * walk 31 values in one fixed order, nesting BrandDetailsModel, HomeImages, StoreDetailsModel and
 * OfferCategories through their own parcel code. Getters and setters cover part of the fields, and
 * the remaining public fields are read and written directly.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeOffersModel implements Parcelable {
    private String Id;
    private String Name;
    private String SKU;
    private String Type;
    private String ShortDescription;
    private String DiscountType;
    private double Discount;
    private String StartDate;
    private String EndDate;
    private String DisplayStartDate;
    private String DisplayEndDate;
    private boolean IsSellable;
    private double MRP;
    private double NetPrice;
    private double RetailPrice;
    private double RetailShippingPrice;
    private double RetailPriceInclusive;
    private boolean IsTrending;
    private boolean IsOnline;
    private boolean IsInternational;
    private String OnlineUrl;
    private int DisplayOrder;
    private String storeAddress;

    /**
     * Both start non-null, so a no-arg instance has a brand object and an empty image list. After
     * unparcelling, each holds whatever was written, which can be null if a setter stored null.
     */
    private BrandDetailsModel BrandDetails = new BrandDetailsModel();
    private ArrayList<HomeImages> Images = new ArrayList<>();

    public boolean IsPinned;
    /**
     * StoreDetails and OfferCategories_2 start null, unlike Images. writeTypedList writes a null
     * list as length -1, and createTypedArrayList reads it back as null.
     */
    public ArrayList<StoreDetailsModel> StoreDetails;
    public ArrayList<OfferCategories> OfferCategories_2;
    public double distance;
    public String IncentiveType;
    public double IncentiveValue;

    /**
     * Leaves every primitive at zero or false and every string null. Only BrandDetails and Images
     * start filled.
     */
    public HomeOffersModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(SKU);
        dest.writeString(Type);
        dest.writeString(ShortDescription);
        dest.writeString(DiscountType);
        dest.writeDouble(Discount);
        dest.writeString(StartDate);
        dest.writeString(EndDate);
        dest.writeString(DisplayStartDate);
        dest.writeString(DisplayEndDate);
        // writeParcelable records the class name before the object's own fields, so the reader
        // needs a class loader that can find BrandDetailsModel.
        dest.writeParcelable(BrandDetails, flags);
        // Each boolean takes one byte, 1 for true and 0 for false. For example, IsSellable true
        // and IsTrending false write 1, then the five prices, then 0.
        dest.writeByte((byte) (IsSellable ? 1 : 0));
        dest.writeDouble(MRP);
        dest.writeDouble(NetPrice);
        dest.writeDouble(RetailPrice);
        dest.writeDouble(RetailShippingPrice);
        dest.writeDouble(RetailPriceInclusive);
        dest.writeByte((byte) (IsTrending ? 1 : 0));
        dest.writeByte((byte) (IsOnline ? 1 : 0));
        dest.writeByte((byte) (IsInternational ? 1 : 0));
        dest.writeString(OnlineUrl);
        dest.writeInt(DisplayOrder);
        dest.writeString(storeAddress);
        // A typed list stores its length and then each element without a class name, so the reader
        // must pass the matching CREATOR.
        dest.writeTypedList(Images);
        dest.writeByte((byte) (IsPinned ? 1 : 0));
        dest.writeTypedList(StoreDetails);
        dest.writeTypedList(OfferCategories_2);
        dest.writeDouble(distance);
        dest.writeString(IncentiveType);
        dest.writeDouble(IncentiveValue);
    }

    /**
     * Mirrors writeToParcel step by step. Inserting a field in only one of the two would shift
     * every following read; an extra string before Discount, for example, would make readDouble
     * consume string bytes.
     */
    public HomeOffersModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        SKU = in.readString();
        Type = in.readString();
        ShortDescription = in.readString();
        DiscountType = in.readString();
        Discount = in.readDouble();
        StartDate = in.readString();
        EndDate = in.readString();
        DisplayStartDate = in.readString();
        DisplayEndDate = in.readString();
        // Passing BrandDetailsModel's class loader lets the Parcel resolve the stored class name.
        // A brand written as null reads back as null here.
        BrandDetails = in.readParcelable(BrandDetailsModel.class.getClassLoader());
        IsSellable = in.readByte() != 0;
        MRP = in.readDouble();
        NetPrice = in.readDouble();
        RetailPrice = in.readDouble();
        RetailShippingPrice = in.readDouble();
        RetailPriceInclusive = in.readDouble();
        IsTrending = in.readByte() != 0;
        IsOnline = in.readByte() != 0;
        IsInternational = in.readByte() != 0;
        OnlineUrl = in.readString();
        DisplayOrder = in.readInt();
        storeAddress = in.readString();
        // Each list is rebuilt by its element's CREATOR, and a list written as null comes back
        // null, not empty.
        Images = in.createTypedArrayList(HomeImages.CREATOR);
        IsPinned = in.readByte() != 0;
        StoreDetails = in.createTypedArrayList(StoreDetailsModel.CREATOR);
        OfferCategories_2 = in.createTypedArrayList(OfferCategories.CREATOR);
        distance = in.readDouble();
        IncentiveType = in.readString();
        IncentiveValue = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeOffersModel> CREATOR = new Creator<HomeOffersModel>() {
        @Override
        public HomeOffersModel createFromParcel(Parcel in) {
            return new HomeOffersModel(in);
        }

        @Override
        public HomeOffersModel[] newArray(int size) {
            return new HomeOffersModel[size];
        }
    };

    public BrandDetailsModel getBrandDetails() {
        return BrandDetails;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public double getDistance() {
        return distance;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getId() {
        return Id;
    }

    public ArrayList<HomeImages> getImages() {
        return Images;
    }

    public String getIncentiveType() {
        return IncentiveType;
    }

    public double getIncentiveValue() {
        return IncentiveValue;
    }

    /**
     * Returns the same object as getBrandDetails.
     */
    public BrandDetailsModel getLstBrandDetails() {
        return BrandDetails;
    }

    public String getName() {
        return Name;
    }

    /**
     * Backed by OfferCategories_2. There is no setter, so this list is set only through the field
     * or by unparcelling.
     */
    public ArrayList<OfferCategories> getOfferCategories() {
        return OfferCategories_2;
    }

    public String getOnlineUrl() {
        return OnlineUrl;
    }

    public String getSKU() {
        return SKU;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public ArrayList<StoreDetailsModel> getStoreDetails() {
        return StoreDetails;
    }

    public String getType() {
        return Type;
    }

    public boolean isPinned() {
        return IsPinned;
    }

    public boolean isSellable() {
        return IsSellable;
    }

    public boolean isTrending() {
        return IsTrending;
    }

    public void setBrandDetails(BrandDetailsModel brandDetails) {
        BrandDetails = brandDetails;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImages(ArrayList<HomeImages> images) {
        Images = images;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOnlineUrl(String onlineUrl) {
        OnlineUrl = onlineUrl;
    }

    public void setPinned(boolean pinned) {
        IsPinned = pinned;
    }

    public void setSellable(boolean sellable) {
        IsSellable = sellable;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreDetails(ArrayList<StoreDetailsModel> storeDetails) {
        StoreDetails = storeDetails;
    }

    public void setTrending(boolean trending) {
        IsTrending = trending;
    }

    public void setType(String type) {
        Type = type;
    }
}
