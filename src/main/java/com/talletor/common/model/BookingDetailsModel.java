/*
 * Describes one booked item: ids, name, quantity, total price, a list of product images and an
 * optional tracking record. The outer model and its nested TrackingDetails each flatten their own
 * fields. writeToParcel hands the tracking record to writeParcelable, so when the booking is read
 * back the record is rebuilt through its own CREATOR.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.merchandise.models.Images;

import java.util.ArrayList;

public class BookingDetailsModel implements Parcelable {

    public String Id;
    public String ProductId;
    public String Name;
    /**
     * Quantity is kept as text while TotalPrice is a double; callers that need a number must parse
     * Quantity themselves.
     */
    public String Quantity;
    public double TotalPrice;
    public ArrayList<Images> images;

    public TrackingDetails TrackingDetails;

    public BookingDetailsModel(Parcel in) {
        Id = in.readString();
        ProductId = in.readString();
        Name = in.readString();
        Quantity = in.readString();
        TotalPrice = in.readDouble();
        // Images are read with the Images CREATOR, matching writeTypedList on the write side; a
        // null list that was written comes back as null.
        images = in.createTypedArrayList(Images.CREATOR);
        // The class loader of TrackingDetails lets readParcelable find its CREATOR; a null
        // tracking record written on the other side is read back as null.
        TrackingDetails = in.readParcelable(com.talletor.common.model.BookingDetailsModel.TrackingDetails.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(ProductId);
        dest.writeString(Name);
        dest.writeString(Quantity);
        dest.writeDouble(TotalPrice);
        dest.writeTypedList(images);
        // Written last because the constructor reads it last; writeParcelable also records the
        // class name, so the matching CREATOR is used on read.
        dest.writeParcelable(TrackingDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookingDetailsModel> CREATOR = new Creator<BookingDetailsModel>() {
        @Override
        public BookingDetailsModel createFromParcel(Parcel in) {
            return new BookingDetailsModel(in);
        }

        @Override
        public BookingDetailsModel[] newArray(int size) {
            return new BookingDetailsModel[size];
        }
    };

    public ArrayList<Images> getImages() {
        return images;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public double getTotalPrice() {
        return TotalPrice;
    }

    public String getQuantity() {
        return Quantity;
    }

    public com.talletor.common.model.BookingDetailsModel.TrackingDetails getTrackingDetails() {
        return TrackingDetails;
    }

    /**
     * Shipping state for a booking: tracking number, courier, dispatch and delivery dates, status
     * text and a flag for whether activation is required. Every value except the flag is a string.
     */
    public static class TrackingDetails implements Parcelable {
        public String TrackingNo;
        public String CourierName;
        public String DispatchDate;
        public String Status;
        public String DeliveryDate;
        public boolean isActivationRequired;

        public TrackingDetails(Parcel in) {
            TrackingNo = in.readString();
            CourierName = in.readString();
            DispatchDate = in.readString();
            Status = in.readString();
            DeliveryDate = in.readString();
            // The flag was written as one byte; any non-zero byte reads as true.
            isActivationRequired = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(TrackingNo);
            dest.writeString(CourierName);
            dest.writeString(DispatchDate);
            dest.writeString(Status);
            dest.writeString(DeliveryDate);
            dest.writeByte((byte) (isActivationRequired ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<com.talletor.common.model.BookingDetailsModel.TrackingDetails> CREATOR = new Creator<com.talletor.common.model.BookingDetailsModel.TrackingDetails>() {
            @Override
            public com.talletor.common.model.BookingDetailsModel.TrackingDetails createFromParcel(Parcel in) {
                return new com.talletor.common.model.BookingDetailsModel.TrackingDetails(in);
            }

            @Override
            public com.talletor.common.model.BookingDetailsModel.TrackingDetails[] newArray(int size) {
                return new com.talletor.common.model.BookingDetailsModel.TrackingDetails[size];
            }
        };

        /**
         * Returns the flag as read from the Parcel or assigned directly; false if it was never
         * set.
         */
        public boolean isActivationRequired() {
            return isActivationRequired;
        }


        public String getStatus() {
            return Status;
        }

    }
}
