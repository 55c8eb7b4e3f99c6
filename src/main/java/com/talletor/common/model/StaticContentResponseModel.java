/*
 * Carries a static content item (title, description, module name and an expand flag) together with
 * a list of banners parcelled through their own nested type. The expand flag is the only field
 * with a setter on the outer class, and it travels as a single byte. The outer and nested types
 * each pair a Parcel constructor with a writeToParcel that uses the same field order. CREATOR
 * sends incoming parcels to those constructors.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StaticContentResponseModel implements Parcelable {


    public String Title;
    public String description;
    public String moduleName;
    /**
     * Can be changed through setExpand. It is parcelled as one byte, and any non-zero value reads
     * back as true.
     */
    public boolean expand;


    /**
     * The field has the same name as the nested class. In this declaration the type argument still
     * resolves to the nested Banners class.
     */
    public ArrayList<Banners> Banners;

    /**
     * Reads the four scalar fields and the banner list in the same order writeToParcel writes them.
     */
    public StaticContentResponseModel(Parcel in) {
        Title = in.readString();
        description = in.readString();
        moduleName = in.readString();
        expand = in.readByte() != 0;
        // The list field shares the nested class's name, so its CREATOR is reached through an instance.
        Banners = in.createTypedArrayList(new Banners().CREATOR);

    }

    public static final Creator<StaticContentResponseModel> CREATOR = new Creator<StaticContentResponseModel>() {
        @Override
        public StaticContentResponseModel createFromParcel(Parcel in) {
            return new StaticContentResponseModel(in);
        }

        @Override
        public StaticContentResponseModel[] newArray(int size) {
            return new StaticContentResponseModel[size];
        }
    };

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public ArrayList<Banners> getBanners() {
        return Banners;
    }

    /**
     * One banner: two URL strings, an action key/value pair and an int Weight.
     */
    public static class Banners implements Parcelable{
        public String url;
        public String mobileImgURL;
        public String actionKey;
        public String actionValue;
        public int Weight;

        /**
         * Lets an instance be created without a Parcel, which the outer Parcel constructor needs
         * in order to reach CREATOR.
         */
        public Banners() {
        }

        /**
         * Reads four strings and then the int, the same order writeToParcel uses. Weight is
         * primitive, so it has no null marker.
         */
        public Banners(Parcel in) {
            url = in.readString();
            mobileImgURL = in.readString();
            actionKey = in.readString();
            actionValue = in.readString();
            Weight = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(mobileImgURL);
            dest.writeString(actionKey);
            dest.writeString(actionValue);
            dest.writeInt(Weight);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getActionKey() {
            return actionKey;
        }

        public void setActionKey(String actionKey) {
            this.actionKey = actionKey;
        }

        public String getActionValue() {
            return actionValue;
        }

        public void setActionValue(String actionValue) {
            this.actionValue = actionValue;
        }

        public String getMobileImgURL() {
            return mobileImgURL;
        }

        public void setMobileImgURL(String mobileImgURL) {
            this.mobileImgURL = mobileImgURL;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWeight() {
            return Weight;
        }

        public void setWeight(int weight) {
            Weight = weight;
        }

        public static final Creator<Banners> CREATOR = new Creator<Banners>() {
            @Override
            public Banners createFromParcel(Parcel in) {
                return new Banners(in);
            }

            @Override
            public Banners[] newArray(int size) {
                return new Banners[size];
            }
        };

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(description);
        dest.writeString(moduleName);
        dest.writeByte((byte) (expand ? 1 : 0));
        // Writes the banners after the scalar fields, so the constructor must read them last. A
        // null list is written as a null marker and read back as null.
        dest.writeTypedList(Banners);
    }

    public String getTitle() {
        return Title;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getDescription() {
        return description;
    }
}
