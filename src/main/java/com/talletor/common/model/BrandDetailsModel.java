/*
 * Holds one brand's details: ids, name, SKU, description, URL, status and audit strings, a message
 * and a list of images. Every scalar value is a string. The class round-trips through a Parcel,
 * with the image list rebuilt by the HomeImages CREATOR. Only the image list and the name have
 * getters.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * use to get details of a brand
 */

public class BrandDetailsModel implements Parcelable
{

    private String ApprovalBrandId;
    private String Name;

    private String Id;
    private String SKU;
    private String Description;
    private String URL;
    private String IsActive;
    private String CreatedBy;
    private String ModifiedBy;
    private String CreatedOn;
    private String ModifiedOn;
    /**
     * Starts as an empty list when the no-argument constructor is used. The Parcel constructor
     * replaces it, and it becomes null if a null list was written.
     */
    private ArrayList<HomeImages> Images = new ArrayList<>();
    private String Message;

    private String IsInternal;

    public BrandDetailsModel()
    {

    }

    public BrandDetailsModel(Parcel in)
    {
        // Id is read before ApprovalBrandId, unlike the field declaration order. writeToParcel
        // uses the same order, and the two methods must stay in step or values shift into the
        // wrong fields.
        Id = in.readString();
        ApprovalBrandId = in.readString();
        Name = in.readString();
        SKU = in.readString();
        Description = in.readString();
        URL = in.readString();
        IsActive = in.readString();
        CreatedBy = in.readString();
        ModifiedBy = in.readString();
        CreatedOn = in.readString();
        ModifiedOn = in.readString();
        Message = in.readString();
        IsInternal = in.readString();
        Images = in.createTypedArrayList(HomeImages.CREATOR);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeString(Id);
        parcel.writeString(ApprovalBrandId);
        parcel.writeString(Name);
        parcel.writeString(SKU);
        parcel.writeString(Description);
        parcel.writeString(URL);
        parcel.writeString(IsActive);
        parcel.writeString(CreatedBy);
        parcel.writeString(ModifiedBy);
        parcel.writeString(CreatedOn);
        parcel.writeString(ModifiedOn);
        parcel.writeString(Message);
        parcel.writeString(IsInternal);
        parcel.writeTypedList(Images);
    }

    public static final Creator<BrandDetailsModel> CREATOR = new Creator<BrandDetailsModel>()
    {
        @Override
        public BrandDetailsModel createFromParcel(Parcel in)
        {
            return new BrandDetailsModel(in);
        }

        @Override
        public BrandDetailsModel[] newArray(int size)
        {
            return new BrandDetailsModel[size];
        }
    };

    public ArrayList<HomeImages> getLstImages()
    {
        return Images;
    }

    public String getName()
    {
        return Name;
    }

}
