/*
 * Describes one region with its id, name, code and display name, alongside a message and a success
 * flag. Parcelling starts with Message and Success and then the four region fields, and the Parcel
 * constructor reads them in that same order.
 */
package com.talletor.recharge.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionListModel implements Parcelable {
    private String RegionId;
    private String Name;
    private String Code;
    private String DisplayName;
    /**
     * Message and Success have no accessors here; they only travel through the Parcel.
     */
    private String Message;
    private boolean Success;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegionListModel> CREATOR = new Creator<RegionListModel>() {
        @Override
        public RegionListModel createFromParcel(Parcel in) {
            return new RegionListModel(in);
        }

        @Override
        public RegionListModel[] newArray(int size) {
            return new RegionListModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        // Stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (Success ? 1 : 0));
        dest.writeString(RegionId);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeString(DisplayName);
    }

    public String getCode() {
        return Code;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public String getName() {
        return Name;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    /**
     * The order must stay in step with writeToParcel, which sits further up the class, so both
     * places need checking on any change.
     */
    public RegionListModel(Parcel in) {
        Message = in.readString();
        Success = in.readByte() != 0;
        RegionId = in.readString();
        Name = in.readString();
        Code = in.readString();
        DisplayName = in.readString();
    }

    public RegionListModel() {
    }
}
