/*
 * Models a categories response as an ordered list of page entries, each carrying identity fields,
 * a description, banner images and image paths. ElitePageData parcels its scalar fields first and
 * then its two nested lists through BannerImageModel.CREATOR and Images.CREATOR, so unparceling a
 * page rebuilds its children as well. Images is the simplest leaf and holds a single path string.
 * Getters return the stored lists themselves, so callers share them with the model.
 */
package com.talletor.eliteoffers.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EliteOfferCategoriesResponse implements Parcelable {

    public static final Creator<EliteOfferCategoriesResponse> CREATOR = new Creator<EliteOfferCategoriesResponse>() {
        @Override
        public EliteOfferCategoriesResponse createFromParcel(Parcel in) {
            return new EliteOfferCategoriesResponse();
        }

        @Override
        public EliteOfferCategoriesResponse[] newArray(int size) {
            return new EliteOfferCategoriesResponse[size];
        }
    };

    /**
     * Page entries in the order they were assigned; Java leaves the field null until something
     * sets it.
     */
    public ArrayList<ElitePageData> PageData;

    public ArrayList<ElitePageData> getPageData() {
        return PageData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * One category page entry. Its Parcel form is Id, Name, SKU, DisplayOrder, BannerUrl and
     * Description, then the Banners list, then the ImagesList list.
     */
    public static class ElitePageData implements Parcelable {

        public String Id;
        public String Name;
        public String SKU;
        public int DisplayOrder;
        public String BannerUrl;
        public String Description;
        public ArrayList<BannerImageModel> Banners;
        public ArrayList<Images> ImagesList;

        /**
         * createTypedArrayList reads a count and then each element through the given CREATOR.
         * Banners must therefore be read before ImagesList, in the same order writeTypedList
         * writes them. A list written as null reads back as null.
         */
        public ElitePageData(Parcel in) {
            Id = in.readString();
            Name = in.readString();
            SKU = in.readString();
            DisplayOrder = in.readInt();
            BannerUrl = in.readString();
            Description = in.readString();
            Banners = in.createTypedArrayList(BannerImageModel.CREATOR);
            ImagesList = in.createTypedArrayList(Images.CREATOR);
        }

        public static final Creator<ElitePageData> CREATOR = new Creator<ElitePageData>() {
            @Override
            public ElitePageData createFromParcel(Parcel in) {
                return new ElitePageData(in);
            }

            @Override
            public ElitePageData[] newArray(int size) {
                return new ElitePageData[size];
            }
        };

        public String getName() {
            return Name;
        }

        public String getId() {
            return Id;
        }

        public String getSKU() {
            return SKU;
        }

        public String getDescription() {
            return Description;
        }

        public ArrayList<Images> getImages() {
            return ImagesList;
        }

        public ArrayList<BannerImageModel> getBanners() {
            return Banners;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Id);
            dest.writeString(Name);
            dest.writeString(SKU);
            dest.writeInt(DisplayOrder);
            dest.writeString(BannerUrl);
            dest.writeString(Description);
            // Each element is written by its own writeToParcel, so reordering fields in
            // BannerImageModel or Images also changes this Parcel layout.
            dest.writeTypedList(Banners);
            dest.writeTypedList(ImagesList);
        }
    }

    /**
     * Wraps one image path; its Parcel form is that single string.
     */
    public static class Images implements Parcelable {
        public String Path;

        public Images(Parcel in) {
            Path = in.readString();
        }

        public static final Creator<Images> CREATOR = new Creator<Images>() {
            @Override
            public Images createFromParcel(Parcel in) {
                return new Images(in);
            }

            @Override
            public Images[] newArray(int size) {
                return new Images[size];
            }
        };

        public String getPath() {
            return Path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Path);
        }
    }
}
