/*
 * Carries one page of sale products, the brand list, the next page index and the minimum and
 * maximum price, and lets the whole model be passed as a Parcelable. Each Products entry parcels
 * itself field by field. The outer writeToParcel appends the product list after the scalar fields,
 * using those per-item writers. Three comparators sort Products: ascending by price, descending by
 * price, and descending by discount. Parcel reads and writes depend on a fixed order, so both
 * sides of each pair must change together.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

public class SalesProductModel implements Parcelable {

    /**
     * getProducts hands out this list itself, so a caller that sorts it with one of the
     * comparators below reorders the model's own products.
     */
    private List<Products> Products;
    private List<String> Brands;
    private int NextPageIndex;
    private double MinPrice;
    private double MaxPrice;

    /**
     * Brands, page index and price bounds are read from the parcel. The product list is not read
     * here, so a model rebuilt through CREATOR has no products.
     */
    public SalesProductModel(Parcel in) {
        // Read in the order writeToParcel writes them
        Brands = in.createStringArrayList();
        NextPageIndex = in.readInt();
        MinPrice = in.readDouble();
        MaxPrice = in.readDouble();
    }

    public void setMinPrice(double minPrice) {
        MinPrice = minPrice;
    }

    public void setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
    }

    /**
     * Android unparcels a Parcelable through this public static CREATOR field. createFromParcel
     * delegates to the Parcel constructor, and newArray gives a typed array of the requested size.
     */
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

    public List<String> getBrands() {
        return Brands;
    }

    public double getMinPrice() {
        return MinPrice;
    }

    public void setBrands(List<String> brands) {
        Brands = brands;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public List<Products> getProducts() {
        return Products;
    }

    public int getNextPageIndex() {
        return NextPageIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Brands, page index and price bounds are written ahead of the product list.
        parcel.writeStringList(Brands);
        // The constructor reads each value back with the matching read call in the same position;
        // swapping two writes here would shift every later read.
        parcel.writeInt(NextPageIndex);
        parcel.writeDouble(MinPrice);
        parcel.writeDouble(MaxPrice);
        // writeTypedList records the list length and then calls each item's writeToParcel, or
        // writes a null marker if the list is null.
        parcel.writeTypedList(Products);
    }

    /**
     * A single product.
     */
    public static class Products implements Parcelable {
        public String Id;
        public String CategoryId;
        public String Name;
        public String ParentCode;
        public String Sku;
        public String Desc;
        public String ModelNo;
        public String Brand;
        public boolean IsFeatured;
        public boolean IsShowOnHomePage;
        public String Colour;
        public String Size;
        public double Price;
        public double Discount;
        public String DiscountType;
        public double FinalPrice;
        public double MaxRetailPrice;
        public double NetPrice;
        public double OfferPrice;
        public double ShippingPrice;
        public double NetShippingPrice;
        public double RetailShippingPrice;
        public double RetailPrice;

        /**
         * Nested image lists are parcelled with the generic writeList and read back with
         * readArrayList, using the class loader of Images so the element classes can be found.
         */
        public List<List<Images>> Images;

        /**
         * Reads every field in exactly the order writeToParcel writes them, strings, bytes and
         * doubles alike; a new field must go into the same slot on both sides.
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
            // Booleans are stored as one byte each; any nonzero byte reads as true, matching the 1
            // or 0 written in writeToParcel.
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
            RetailShippingPrice = in.readDouble();
            RetailPrice = in.readDouble();
            // readArrayList yields a raw ArrayList, so the nested element types are not checked
            // when it is assigned here.
            Images = in.readArrayList(Images.class.getClassLoader());
        }

        /**
         * Lets Parcel rebuild Products entries, one per item, from what writeToParcel stored.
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

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCategoryId() {
            return CategoryId;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String brand) {
            Brand = brand;
        }

        public String getName() {
            return Name;
        }

        public void setSku(String sku) {
            Sku = sku;
        }

        /**
         * Price is the sort key for OrderByPrice and ReverseOrderByPrice.
         */
        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public double getNetShippingPrice() {
            return NetShippingPrice;
        }

        public double getOfferPrice() {
            return OfferPrice;
        }

        public void setRetailPrice(double retailPrice) {
            RetailPrice = retailPrice;
        }

        public double getRetailPrice() {
            return RetailPrice;
        }

        /**
         * Discount is the sort key for ReverseOrderByDiscount.
         */
        public double getDiscount() {
            return Discount;
        }

        public void setDiscountType(String discountType) {
            DiscountType = discountType;
        }

        public double getMaxRetailPrice() {
            return MaxRetailPrice;
        }

        public void setMaxRetailPrice(double maxRetailPrice) {
            MaxRetailPrice = maxRetailPrice;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setSize(String size) {
            Size = size;
        }

        public void setOfferPrice(double offerPrice) {
            OfferPrice = offerPrice;
        }

        public void setModelNo(String modelNo) {
            ModelNo = modelNo;
        }

        public void setFinalPrice(double finalPrice) {
            FinalPrice = finalPrice;
        }

        public double getFinalPrice() {
            return FinalPrice;
        }

        public void setShippingPrice(double shippingPrice) {
            ShippingPrice = shippingPrice;
        }

        public void setDiscount(double discount) {
            Discount = discount;
        }

        public List<List<Images>> getImages() {
            return Images;
        }

        public void setImages(List<List<Images>> images) {
            Images = images;
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
            dest.writeDouble(RetailPrice);
            // writeList stores each element with Parcel's generic value encoding, so every element
            // must be a type Parcel can write.
            dest.writeList(Images);
        }
    }

    /**
     * Sorts products by ascending Price; for prices 25 and 10, compare returns 1, so the item
     * priced 10 comes first.
     */
    public static class OrderByPrice implements Comparator<Products> {

        @Override
        public int compare(Products o1, Products o2) {
            // Uses explicit comparisons rather than subtraction, so the difference is never
            // rounded to an int; equal prices give 0, and a NaN price also gives 0 against
            // anything.
            if (o1.getPrice() < o2.getPrice())
                return -1;
            else if (o1.getPrice() > o2.getPrice())
                return 1;
            else
                return 0;
        }
    }

    /**
     * Sorts by descending Price; for prices 10 and 25, compare returns 1, which puts the item
     * priced 25 first.
     */
    public static class ReverseOrderByPrice implements Comparator<Products> {

        @Override
        public int compare(Products o1, Products o2) {
            if (o1.getPrice() > o2.getPrice())
                return -1;
            else if (o1.getPrice() < o2.getPrice())
                return 1;
            else
                return 0;
        }
    }

    /**
     * Sorts by descending Discount; products with equal discounts return 0 and so keep their
     * relative order under a stable sort such as List.sort.
     */
    public static class ReverseOrderByDiscount implements Comparator<Products> {

        @Override
        public int compare(Products o1, Products o2) {
            if (o1.getDiscount() > o2.getDiscount())
                return -1;
            else if (o1.getDiscount() < o2.getDiscount())
                return 1;
            else
                return 0;
        }
    }
}
