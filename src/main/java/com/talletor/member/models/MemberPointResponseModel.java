/*
 * Models a member's point balance reply. The common JSON wrapper holds an ApoinData payload with
 * the amount, points, point rate, currency and three green-point figures. ApoinData is also
 * Parcelable, so the balance can be passed to another screen. Amount and point can be changed
 * through setters before that, while the other figures have only getters.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.model.CommonJsonObjModel;

public class MemberPointResponseModel extends CommonJsonObjModel<MemberPointResponseModel.ApoinData>{
    /**
     * Declared static, which lets the static CREATOR call new ApoinData(in) without an enclosing
     * MemberPointResponseModel instance.
     */
    public static class ApoinData implements Parcelable {
        @Expose
        private double amount;
        @Expose
        private double point;
        @Expose
        private double pointRate;
        @Expose
        private String currency;
        @Expose
        private double GreenPoints;
        @Expose
        private double GreenPointsValue;
        @Expose
        private double GeenPointsRedeemed;

        /**
         * Reads three doubles, then a string, then three more doubles, matching writeToParcel.
         * Reading currency at any other position would misalign every value after it.
         */
        public ApoinData(Parcel in) {
            amount = in.readDouble();
            point = in.readDouble();
            pointRate = in.readDouble();
            currency = in.readString();
            GreenPoints = in.readDouble();
            GreenPointsValue = in.readDouble();
            GeenPointsRedeemed = in.readDouble();
        }

        public static final Creator<ApoinData> CREATOR = new Creator<ApoinData>() {
            @Override
            public ApoinData createFromParcel(Parcel in) {
                return new ApoinData(in);
            }

            @Override
            public ApoinData[] newArray(int size) {
                return new ApoinData[size];
            }
        };

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public double getAmount() {
            return amount;
        }

        public double getPoint() {
            return point;
        }

        public double getPointRate() {
            return pointRate;
        }

        public double getGeenPointsRedeemed() {
            return GeenPointsRedeemed;
        }

        public double getGreenPoints() {
            return GreenPoints;
        }

        public double getGreenPointsValue() {
            return GreenPointsValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the same seven values in the same sequence the constructor reads, so amount,
            // point and pointRate come back in the same fields.
            dest.writeDouble(amount);
            dest.writeDouble(point);
            dest.writeDouble(pointRate);
            dest.writeString(currency);
            dest.writeDouble(GreenPoints);
            dest.writeDouble(GreenPointsValue);
            dest.writeDouble(GeenPointsRedeemed);
        }
    }
}
