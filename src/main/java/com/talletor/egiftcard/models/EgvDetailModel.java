/*
 * Holds the full details of one gift-card product: its name, id, price bounds and price type,
 * terms and redemption text, the allowed denominations and its images. Gson maps the JSON keys
 * Denominations and Images onto the list fields, and the Parcel constructor and writeToParcel move
 * all nine values in one fixed order. Prices are kept as strings here, not numbers.
 */
package com.talletor.egiftcard.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EgvDetailModel implements Parcelable {

    public String Name;
    public String Id;
    public String MinPrice;
    public String MaxPrice;
    public String PriceType;
    public String TncMobile;
    public String RedeemSteps;

    public String getPriceType() {
        return PriceType;
    }

    public String getTncMobile() {
        return TncMobile;
    }

    /**
     * SerializedName binds the JSON key Denominations to this field even though the Java name
     * differs.
     */
    @SerializedName("Denominations")
    public ArrayList<String> denominationsList;

    /**
     * Each element is rebuilt with ProductImageModel.CREATOR when the object is read from a
     * Parcel.
     */
    @SerializedName("Images")
    public ArrayList<ProductImageModel> imageList;

    /**
     * The read order, starting with Id and with Name sixth, follows writeToParcel rather than the
     * field declarations; a new field must be added at the same position in both methods.
     */
    public EgvDetailModel(Parcel in) {
        Id = in.readString();
        MinPrice = in.readString();
        MaxPrice = in.readString();
        PriceType = in.readString();
        TncMobile = in.readString();
        Name = in.readString();
        // createStringArrayList returns null when the written list was null.
        denominationsList = in.createStringArrayList();
        imageList = in.createTypedArrayList(ProductImageModel.CREATOR);
        RedeemSteps = in.readString();
    }

    public static final Creator<EgvDetailModel> CREATOR = new Creator<EgvDetailModel>() {
        @Override
        public EgvDetailModel createFromParcel(Parcel in) {
            return new EgvDetailModel(in);
        }

        @Override
        public EgvDetailModel[] newArray(int size) {
            return new EgvDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two lists are written after Name and before RedeemSteps, matching the constructor's read
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(MinPrice);
        dest.writeString(MaxPrice);
        dest.writeString(PriceType);
        dest.writeString(TncMobile);
        dest.writeString(Name);
        dest.writeStringList(denominationsList);
        dest.writeTypedList(imageList);
        dest.writeString(RedeemSteps);
    }

    public String getMaxPrice() {
        return MaxPrice;
    }

    public String getMinPrice() {
        return MinPrice;
    }

    public ArrayList<ProductImageModel> getImageList() {

        return imageList;
    }

    public ArrayList<String> getDenominationsList() {
        return denominationsList;

    }

    public String getRedeemSteps() {

        return RedeemSteps;
    }

    public String getName() {
        return Name;
    }

    public void setRedeemSteps(String redeemSteps) {

        this.RedeemSteps = redeemSteps;
    }

}
