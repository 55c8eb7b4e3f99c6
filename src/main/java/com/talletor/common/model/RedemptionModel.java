/*
 * Holds two int identifiers and a description for one redemption entry and flattens them into a
 * Parcel. Both constructors fill the same three fields. The Parcel constructor reads them in the
 * order writeToParcel writes them: both ints first, then the string.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RedemptionModel implements Parcelable {

        public int redemptionNameId;
        public int redemptionImageId;
        public String description;

        /**
         * Builds an instance directly from values, without going through a Parcel.
         */
        public RedemptionModel(int redemptionNameId, int redemptionImageId,String description) {
            this.redemptionNameId = redemptionNameId;
            this.redemptionImageId = redemptionImageId;
            this.description = description;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(redemptionNameId);
            parcel.writeInt(redemptionImageId);
            parcel.writeString(description);
        }

    public RedemptionModel(Parcel in) {
        redemptionNameId = in.readInt();
        redemptionImageId = in.readInt();
        description = in.readString();
    }

    public static final Creator<RedemptionModel> CREATOR = new Creator<RedemptionModel>() {
        @Override
        public RedemptionModel createFromParcel(Parcel in) {
            return new RedemptionModel(in);
        }

        @Override
        public RedemptionModel[] newArray(int size) {
            return new RedemptionModel[size];
        }
    };

    @Override
        public int describeContents() {
            return 0;
        }

    public int getRedemptionNameId() {
        return redemptionNameId;
    }

    public int getRedemptionImageId() {
        return redemptionImageId;
    }

    public String getDescription() {
        return description;
    }
}
