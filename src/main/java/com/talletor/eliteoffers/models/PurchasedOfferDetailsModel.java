/*
 * Describes one purchased offer: its name, end date, brand, category, quantity, two amounts and a
 * list of brand images. The Parcel form is four strings, one int and two doubles, written and read
 * in the same order.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PurchasedOfferDetailsModel implements Parcelable {

    public String OfferName;
    public String OfferEndDate;
    public String BrandName;
    public String CategoryName;
    public int Quantity;
    /**
     * Amount and TotalAmountl are both doubles that are read back by position, so their order in
     * the constructor and in writeToParcel must match, or the two values swap.
     */
    public double Amount, TotalAmountl;

    /**
     * Brand image entries; Java leaves the field null until it is assigned. getBrandImages returns
     * the field itself, so callers share the same list and can modify it.
     */
    public ArrayList<BrandImagesModel> BrandImages;

    public PurchasedOfferDetailsModel(Parcel in) {
        OfferName = in.readString();
        OfferEndDate = in.readString();
        BrandName = in.readString();
        CategoryName = in.readString();
        Quantity = in.readInt();
        Amount = in.readDouble();
        TotalAmountl = in.readDouble();
    }

    public static final Creator<PurchasedOfferDetailsModel> CREATOR = new Creator<PurchasedOfferDetailsModel>() {
        @Override
        public PurchasedOfferDetailsModel createFromParcel(Parcel in) {
            return new PurchasedOfferDetailsModel(in);
        }

        @Override
        public PurchasedOfferDetailsModel[] newArray(int size) {
            return new PurchasedOfferDetailsModel[size];
        }
    };

    public String getOfferEndDate() {
        return OfferEndDate;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getOfferName() {
        return OfferName;
    }

    public ArrayList<BrandImagesModel> getBrandImages() {
        return BrandImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OfferName);
        dest.writeString(OfferEndDate);
        dest.writeString(BrandName);
        dest.writeString(CategoryName);
        dest.writeInt(Quantity);
        dest.writeDouble(Amount);
        dest.writeDouble(TotalAmountl);
    }
}
