/*
 * Holds the full detail of one product: identifying strings, descriptive text, brand, colour and
 * size, six prices as doubles, and a nested list of image lists. A parcel carries ten strings,
 * then the six doubles, then the image list, and the Parcel constructor reads them back in that
 * same sequence. The getters return fields unchanged, and this class does no price arithmetic.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductDetailsModel implements Parcelable {

    private String Id;
    private String Name;
    private String ParentCode;
    private String Sku;
    private String ModelNo;
    private String ShortDesc;
    private String FullDesc;
    private String Brand;
    private String Colour;
    private String Size;
    private double MaxRetailPrice;
    private double Price;
    private double OfferPrice;
    private double ShippingPrice;
    /**
     * FinalPrice is stored as received; nothing in this class derives it from Price, OfferPrice,
     * ShippingPrice or Discount.
     */
    private double FinalPrice; // Final Price
    private double Discount;
    private List<List<Images>> Images;

    public ProductDetailsModel(Parcel in) {
        Id = in.readString();
        Name = in.readString();
        ParentCode = in.readString();
        Sku = in.readString();
        ModelNo = in.readString();
        ShortDesc = in.readString();
        FullDesc = in.readString();
        Brand = in.readString();
        Colour = in.readString();
        Size = in.readString();
        // The doubles come back in write order: MaxRetailPrice, Price, OfferPrice, ShippingPrice,
        // FinalPrice, Discount. Swapping two of them on either side silently swaps their values,
        // since each is just eight bytes with no tag.
        MaxRetailPrice = in.readDouble();
        Price = in.readDouble();
        OfferPrice = in.readDouble();
        ShippingPrice = in.readDouble();
        FinalPrice = in.readDouble();
        Discount = in.readDouble();
        // readArrayList rebuilds the outer list and each inner list from the values writeList
        // wrote, and uses the Images class loader to find the creator for the nested Parcelable
        // entries.
        Images = in.readArrayList(Images.class.getClassLoader());
    }

    /**
     * The image list goes last, after the six doubles, so a copy rebuilt from a parcel keeps it
     * along with every price and string field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(Name);
        dest.writeString(ParentCode);
        dest.writeString(Sku);
        dest.writeString(ModelNo);
        dest.writeString(ShortDesc);
        dest.writeString(FullDesc);
        dest.writeString(Brand);
        dest.writeString(Colour);
        dest.writeString(Size);
        dest.writeDouble(MaxRetailPrice);
        dest.writeDouble(Price);
        dest.writeDouble(OfferPrice);
        dest.writeDouble(ShippingPrice);
        dest.writeDouble(FinalPrice);
        dest.writeDouble(Discount);
        dest.writeList(Images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductDetailsModel> CREATOR = new Creator<ProductDetailsModel>() {
        @Override
        public ProductDetailsModel createFromParcel(Parcel in) {
            return new ProductDetailsModel(in);
        }

        @Override
        public ProductDetailsModel[] newArray(int size) {
            return new ProductDetailsModel[size];
        }
    };

    /**
     * Returns the stored list itself, so a caller that changes it changes this model.
     */
    public List<List<Images>> getImages() {
        return Images;
    }

    public double getShippingPrice() {
        return ShippingPrice;
    }

    public double getDiscount() {
        return Discount;
    }

    public double getMaxRetailPrice() {
        return MaxRetailPrice;
    }

    public double getOfferPrice() {
        return OfferPrice;
    }

    public String getName() {
        return Name;
    }

    public String getId() {
        return Id;
    }

    public double getFinalPrice() {
        return FinalPrice;
    }

    public String getFullDesc() {
        return FullDesc;
    }
}
