/*
 * Carries every field of one offer and moves it between Android components as a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together, and the CREATOR routes unflattening through that constructor. Booleans travel
 * as single bytes, and the image list travels as a typed list built with Images.CREATOR. The
 * getters expose a subset of the fields read-only, and the class has no setters.
 */
package com.talletor.offers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteOfferDetails implements Parcelable {
    private String ShortDescription;
    private String BrandName;
    private String TnC;
    private String OnlineUrl;
    /**
     * The only non-scalar field. Each element is an Images parcelable, and getImages hands out
     * this list itself rather than a copy.
     */
    private ArrayList<Images> images;
    private String Name;
    private String EndDate;
    private String Code;
    private String Id;
    private String ApprovalOfferId;
    private String SellerOfferId;
    private String ProviderDetailsId;
    private String ProviderCode;
    private String SKU;
    private String SellerId;
    private String SellerName;
    private String SellerCode;
    private String Type;
    /**
     * Money amounts are held as double, while several limits such as MaxDiscountPerCustomer and
     * MaxUsage are held as String and passed through unchanged.
     */
    private double Discount;
    private String DiscountType;
    private String StartDate;
    private String BrandId;
    private String CategoryId;
    private String CategoryName;
    private String IsMultiUse;
    private String DisplayStartDate;
    private String DisplayEndDate;
    private boolean IsLRConsumable;
    private double MaxDiscountPerTransaction;
    private String MaxDiscountPerCustomer;
    private String MaxUsage;
    private String MaxUsagePerCustomer;
    private double TotalOfferAmount;
    private boolean IsOnline;
    private String Status;
    private boolean IsCoupon;
    private int AvailableCouponCount;
    private boolean IsSellable;
    private boolean IsCustomAttributes;
    private double MRP;
    private double RetailPrice;
    private double NetPrice;
    private double RetailShippingPrice;
    private double RetailPriceInclusive;
    private boolean IsActive;
    private String CreatedOn;
    private String CreatedBy;
    private String ModifiedOn;
    private String ModifiedBy;
    private String FullDescription;

    /**
     * Reads fields by position: a Parcel carries no field names, so reading one value out of order
     * shifts every later value. For example, swapping the readString calls for Name and EndDate
     * would leave each field holding the other's text. Moving a readDouble ahead of a readString
     * would misread the bytes that follow.
     */
    public EliteOfferDetails(Parcel in) {
        ShortDescription = in.readString();
        BrandName = in.readString();
        TnC = in.readString();
        OnlineUrl = in.readString();
        // createTypedArrayList rebuilds each element through Images.CREATOR. A list written as
        // null comes back as null, not as an empty list.
        images = in.createTypedArrayList(Images.CREATOR);
        Name = in.readString();
        EndDate = in.readString();
        Code = in.readString();
        Id = in.readString();
        ApprovalOfferId = in.readString();
        SellerOfferId = in.readString();
        ProviderDetailsId = in.readString();
        ProviderCode = in.readString();
        SKU = in.readString();
        SellerId = in.readString();
        SellerName = in.readString();
        SellerCode = in.readString();
        Type = in.readString();
        Discount = in.readDouble();
        DiscountType = in.readString();
        StartDate = in.readString();
        BrandId = in.readString();
        CategoryId = in.readString();
        CategoryName = in.readString();
        IsMultiUse = in.readString();
        DisplayStartDate = in.readString();
        DisplayEndDate = in.readString();
        // Any non-zero byte reads back as true. writeToParcel writes only 1 or 0, so
        // IsLRConsumable true goes out as byte 1 and comes back because 1 != 0.
        IsLRConsumable = in.readByte() != 0;
        MaxDiscountPerTransaction = in.readDouble();
        MaxDiscountPerCustomer = in.readString();
        MaxUsage = in.readString();
        MaxUsagePerCustomer = in.readString();
        TotalOfferAmount = in.readDouble();
        IsOnline = in.readByte() != 0;
        Status = in.readString();
        IsCoupon = in.readByte() != 0;
        // AvailableCouponCount is the only int field, so it pairs with writeInt, not with
        // writeDouble or writeByte.
        AvailableCouponCount = in.readInt();
        IsSellable = in.readByte() != 0;
        IsCustomAttributes = in.readByte() != 0;
        MRP = in.readDouble();
        RetailPrice = in.readDouble();
        NetPrice = in.readDouble();
        RetailShippingPrice = in.readDouble();
        RetailPriceInclusive = in.readDouble();
        IsActive = in.readByte() != 0;
        CreatedOn = in.readString();
        CreatedBy = in.readString();
        ModifiedOn = in.readString();
        ModifiedBy = in.readString();
        FullDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ShortDescription);
        dest.writeString(BrandName);
        dest.writeString(TnC);
        dest.writeString(OnlineUrl);
        // writeTypedList flattens each Images through its own writeToParcel. A null list is
        // recorded as such, so the constructor restores null.
        dest.writeTypedList(images);
        dest.writeString(Name);
        dest.writeString(EndDate);
        dest.writeString(Code);
        dest.writeString(Id);
        dest.writeString(ApprovalOfferId);
        dest.writeString(SellerOfferId);
        dest.writeString(ProviderDetailsId);
        dest.writeString(ProviderCode);
        dest.writeString(SKU);
        dest.writeString(SellerId);
        dest.writeString(SellerName);
        dest.writeString(SellerCode);
        dest.writeString(Type);
        dest.writeDouble(Discount);
        dest.writeString(DiscountType);
        dest.writeString(StartDate);
        dest.writeString(BrandId);
        dest.writeString(CategoryId);
        dest.writeString(CategoryName);
        dest.writeString(IsMultiUse);
        dest.writeString(DisplayStartDate);
        dest.writeString(DisplayEndDate);
        // Each boolean is packed as one byte, which the constructor reads back with readByte.
        dest.writeByte((byte) (IsLRConsumable ? 1 : 0));
        dest.writeDouble(MaxDiscountPerTransaction);
        dest.writeString(MaxDiscountPerCustomer);
        dest.writeString(MaxUsage);
        dest.writeString(MaxUsagePerCustomer);
        dest.writeDouble(TotalOfferAmount);
        dest.writeByte((byte) (IsOnline ? 1 : 0));
        dest.writeString(Status);
        dest.writeByte((byte) (IsCoupon ? 1 : 0));
        dest.writeInt(AvailableCouponCount);
        dest.writeByte((byte) (IsSellable ? 1 : 0));
        dest.writeByte((byte) (IsCustomAttributes ? 1 : 0));
        dest.writeDouble(MRP);
        dest.writeDouble(RetailPrice);
        dest.writeDouble(NetPrice);
        dest.writeDouble(RetailShippingPrice);
        dest.writeDouble(RetailPriceInclusive);
        dest.writeByte((byte) (IsActive ? 1 : 0));
        dest.writeString(CreatedOn);
        dest.writeString(CreatedBy);
        dest.writeString(ModifiedOn);
        dest.writeString(ModifiedBy);
        dest.writeString(FullDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR. Its createFromParcel
     * delegates to the Parcel constructor, which is the class's only constructor.
     */
    public static final Creator<com.talletor.offers.models.EliteOfferDetails> CREATOR =
            new Creator<com.talletor.offers.models.EliteOfferDetails>() {
                @Override
                public com.talletor.offers.models.EliteOfferDetails createFromParcel(
                    final Parcel in) {
                    return new com.talletor.offers.models.EliteOfferDetails(in);
                }

                @Override
                public com.talletor.offers.models.EliteOfferDetails[] newArray(final int size) {
                    // Allocates an array of nulls for the Parcel framework to fill.
                    return new com.talletor.offers.models.EliteOfferDetails[size];
                }
            };

    public String getBrandName() {
        return BrandName;
    }

    public String getCode() {
        return Code;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getFullDescription() {
        return FullDescription;
    }

    public String getId() {
        return Id;
    }

    /**
     * Returns the live list, so a caller's changes are seen by this object and by any later
     * writeToParcel.
     */
    public ArrayList<Images> getImages() {
        return images;
    }

    public String getName() {
        return Name;
    }

    public String getOnlineUrl() {
        return OnlineUrl;
    }

    /**
     * RetailPrice is a primitive double, so unlike the String fields it can never be null.
     */
    public double getRetailPrice() {
        return RetailPrice;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getTnC() {
        return TnC;
    }

    /**
     * Reports as a boolean the IsSellable byte that the constructor read back.
     */
    public boolean isSellable() {
        return IsSellable;
    }
}
