/*
 * Defines the product record Products, which ProductsByCategory and SearchProductList hold in
 * lists, plus three comparators for sorting such lists, and an outer SalesProductModel holding one
 * ProductsByCategory. Products maps the product_id and product_title keys onto Id and Name through
 * Gson annotations. It carries its catalogue, price and flag fields through an Android parcel in
 * one fixed order. The comparators sort by product_lowest_price ascending or descending, or by
 * Discount descending.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class SalesProductModel implements Parcelable {

    /**
     * Public, so it can be assigned directly as well as read through getProductsByCategory.
     */
    public ProductsByCategory ProductsByCategory;

    public SalesProductModel(Parcel in) {

    }

    public static final Creator<SalesProductModel> CREATOR = new Creator<SalesProductModel>() {
        @Override
        public SalesProductModel createFromParcel(Parcel in) {
            return new SalesProductModel(in);
        }

        @Override
        public SalesProductModel[] newArray(int size) {
            return new SalesProductModel[size];
        }
    };

    public static Creator<SalesProductModel> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ProductsByCategory getProductsByCategory() {
        return ProductsByCategory;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * One product record; the list holders in this package store it and the comparators below sort
     * it.
     */
    public static class Products implements Parcelable {

        /**
         * Gson fills Id from the product_id key and Name from product_title; the other fields map
         * by their own names.
         */
        @SerializedName("product_id")
        public String Id;

        public String CategoryId;

        @SerializedName("product_title")
        public String Name;

        public String ParentCode;

        public String Sku;

        public String ModelNo;

        public String Brand;

        public boolean IsFeatured;

        public boolean IsShowOnHomePage;

        public String Colour;

        public String Size;

        /**
         * Prices are doubles written with writeDouble, so each keeps its exact binary value across
         * a parcel round trip.
         */
        public double Price;

        /**
         * ReverseOrderByDiscount sorts on this raw value alone, without looking at DiscountType.
         */
        public double Discount;

        public String DiscountType;

        public double FinalPrice;

        public double MaxRetailPrice;

        public double NetPrice;

        public double OfferPrice;

        public double ShippingPrice;

        public double NetShippingPrice;

        public double RetailShippingPrice;

        /**
         * Same nested shape as the Images list in Group; it is not part of the parcel.
         */
        public List<List<Images>> Images;

        public String Desc;

        public String product_image;
        public String product_rating;
        public String product_category;
        public String product_sub_category;
        /**
         * Sort key for OrderByPrice and ReverseOrderByPrice. The parcel does not carry it, so
         * after a parcel round trip it reads 0.0.
         */
        public double product_lowest_price;
        public String product_link;
        public boolean can_compare;

        /**
         * Reads fields by position in the same order writeToParcel writes them. On both sides Desc
         * sits between Sku and ModelNo, unlike the declaration order. Moving a line on only one
         * side shifts every later value.
         */
        public Products(Parcel in) {
            Id = in.readString();
            CategoryId = in.readString();
            Name = in.readString();
            ParentCode = in.readString();
            Sku = in.readString();
            Desc = in.readString();
            ModelNo = in.readString();
            Brand = in.readString();
            // Each boolean is one byte, and any nonzero byte reads as true.
            IsFeatured = in.readByte() != 0;
            IsShowOnHomePage = in.readByte() != 0;
            Colour = in.readString();
            Size = in.readString();
            Price = in.readDouble();
            Discount = in.readDouble();
            DiscountType = in.readString();
            FinalPrice = in.readDouble();
            MaxRetailPrice = in.readDouble();
            NetPrice = in.readDouble();
            OfferPrice = in.readDouble();
            ShippingPrice = in.readDouble();
            NetShippingPrice = in.readDouble();
            RetailShippingPrice= in.readDouble();
        }

        /**
         * Used by createTypedArrayList in ProductsByCategory and SearchProductList to rebuild each
         * element.
         */
        public static final Creator<Products> CREATOR = new Creator<Products>() {
            @Override
            public Products createFromParcel(Parcel in) {
                return new Products(in);
            }

            @Override
            public Products[] newArray(int size) {
                return new Products[size];
            }
        };

        /**
         * Writes 22 values in order: 11 strings, 2 flag bytes and 9 doubles, interleaved as
         * listed. The fields from Images down to can_compare are not written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(CategoryId);
            dest.writeString(Name);
            dest.writeString(ParentCode);
            dest.writeString(Sku);
            dest.writeString(Desc);
            dest.writeString(ModelNo);
            dest.writeString(Brand);
            dest.writeByte((byte) (IsFeatured ? 1 : 0));
            dest.writeByte((byte) (IsShowOnHomePage ? 1 : 0));
            dest.writeString(Colour);
            dest.writeString(Size);
            dest.writeDouble(Price);
            dest.writeDouble(Discount);
            dest.writeString(DiscountType);
            dest.writeDouble(FinalPrice);
            dest.writeDouble(MaxRetailPrice);
            dest.writeDouble(NetPrice);
            dest.writeDouble(OfferPrice);
            dest.writeDouble(ShippingPrice);
            dest.writeDouble(NetShippingPrice);
            dest.writeDouble(RetailShippingPrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Instance method returning the shared static CREATOR, so every instance returns the same
         * object.
         */
        public Creator<Products> getCREATOR() {
            return CREATOR;
        }

        public String getBrand() {
            return Brand;
        }

        public boolean isCan_compare() {
            return can_compare;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public String getColour() {
            return Colour;
        }

        public String getDesc() {
            return Desc;
        }

        public double getDiscount() {
            return Discount;
        }

        public String getDiscountType() {
            return DiscountType;
        }

        public boolean isFeatured() {
            return IsFeatured;
        }

        public double getFinalPrice() {
            return FinalPrice;
        }

        public String getId() {
            return Id;
        }

        public List<List<Images>> getImages() {
            return Images;
        }

        public double getMaxRetailPrice() {
            return MaxRetailPrice;
        }

        public String getModelNo() {
            return ModelNo;
        }

        public String getName() {
            return Name;
        }

        public double getNetPrice() {
            return NetPrice;
        }

        public double getNetShippingPrice() {
            return NetShippingPrice;
        }

        public double getOfferPrice() {
            return OfferPrice;
        }

        public String getParentCode() {
            return ParentCode;
        }

        public double getPrice() {
            return Price;
        }

        public String getProduct_category() {
            return product_category;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getProduct_link() {
            return product_link;
        }

        public double getProduct_lowest_price() {
            return product_lowest_price;
        }

        public String getProduct_rating() {
            return product_rating;
        }

        public String getProduct_sub_category() {
            return product_sub_category;
        }

        public double getRetailShippingPrice() {
            return RetailShippingPrice;
        }

        public double getShippingPrice() {
            return ShippingPrice;
        }

        public boolean isShowOnHomePage() {
            return IsShowOnHomePage;
        }

        public String getSize() {
            return Size;
        }

        public String getSku() {
            return Sku;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        public void setCan_compare(boolean can_compare) {
            this.can_compare = can_compare;
        }

        public void setCategoryId(String categoryId) {
            CategoryId = categoryId;
        }

        public void setColour(String colour) {
            Colour = colour;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public void setDiscount(double discount) {
            Discount = discount;
        }

        public void setDiscountType(String discountType) {
            DiscountType = discountType;
        }

        public void setFeatured(boolean featured) {
            IsFeatured = featured;
        }

        public void setFinalPrice(double finalPrice) {
            FinalPrice = finalPrice;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setImages(List<List<Images>> images) {
            Images = images;
        }

        public void setMaxRetailPrice(double maxRetailPrice) {
            MaxRetailPrice = maxRetailPrice;
        }

        public void setModelNo(String modelNo) {
            ModelNo = modelNo;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setNetPrice(double netPrice) {
            NetPrice = netPrice;
        }

        public void setNetShippingPrice(double netShippingPrice) {
            NetShippingPrice = netShippingPrice;
        }

        public void setOfferPrice(double offerPrice) {
            OfferPrice = offerPrice;
        }

        public void setParentCode(String parentCode) {
            ParentCode = parentCode;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public void setProduct_category(String product_category) {
            this.product_category = product_category;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public void setProduct_link(String product_link) {
            this.product_link = product_link;
        }

        public void setProduct_lowest_price(double product_lowest_price) {
            this.product_lowest_price = product_lowest_price;
        }

        public void setProduct_rating(String product_rating) {
            this.product_rating = product_rating;
        }

        public void setProduct_sub_category(String product_sub_category) {
            this.product_sub_category = product_sub_category;
        }

        public void setRetailShippingPrice(double retailShippingPrice) {
            RetailShippingPrice = retailShippingPrice;
        }

        public void setShippingPrice(double shippingPrice) {
            ShippingPrice = shippingPrice;
        }

        public void setShowOnHomePage(boolean showOnHomePage) {
            IsShowOnHomePage = showOnHomePage;
        }

        public void setSize(String size) {
            Size = size;
        }

        public void setSku(String sku) {
            Sku = sku;
        }
    }

    /**
     * Sorts ascending by product_lowest_price. For example, 499.0 against 799.0 gives -1, so the
     * 499.0 product comes first, and equal prices give 0. A NaN on either side fails both tests
     * and returns 0, so it counts as equal to every price.
     */
    public static class OrderByPrice implements Comparator<Products> {

        @Override
        public int compare(Products o1, Products o2) {
            double a = o1.getProduct_lowest_price();
            double b = o2.getProduct_lowest_price();
            // Plain comparisons rather than Double.compare mean -0.0 and 0.0 compare equal here.
            if (a < b) {
                return -1;
            } else if (a > b) {
                return 1;
            } else
                return 0;
        }
    }


    /**
     * Mirror of OrderByPrice, with the larger price going first. For example, 799.0 against 499.0
     * gives -1, while ties and NaN give 0.
     */
    public static class ReverseOrderByPrice implements Comparator<Products> {

        @Override
        public int compare(Products a, Products b) {
            double pa = a.getProduct_lowest_price();
            double pb = b.getProduct_lowest_price();
            if (pa > pb) {
                return -1;
            } else if (pa < pb) {
                return 1;
            } else
                return 0;
        }
    }


    /**
     * Sorts by Discount, largest first. For example, 20.0 against 5.0 gives -1, so the 20.0
     * product leads. Equal discounts give 0, so a stable sort keeps their input order.
     */
    public static class ReverseOrderByDiscount implements Comparator<Products> {

        @Override
        public int compare(Products o1, Products o2) {
            double a = o1.getDiscount();
            double b = o2.getDiscount();
            if (a > b) {
                return -1;
            } else if (a < b) {
                return 1;
            } else
                return 0;
        }
    }
}
