/*
 * Describes bill-pay options as a list of categories, each naming a category, the payment modes
 * allowed for it and a card type. The outer object flattens its list with writeTypedList, which
 * calls each category's writeToParcel. The Parcel constructor rebuilds the list through the
 * category CREATOR. Both classes declare only a Parcel constructor.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class BillPayConfigurations implements Parcelable
{

    public ArrayList<BillPayCategory> BillPayConfig;

    public BillPayConfigurations(Parcel in)
    {
        // createTypedArrayList returns null when a null list was written, so BillPayConfig can be
        // null after a round trip.
        BillPayConfig = in.createTypedArrayList(BillPayCategory.CREATOR);
    }

    public static final Creator<BillPayConfigurations> CREATOR = new Creator<BillPayConfigurations>()
    {
        @Override
        public BillPayConfigurations createFromParcel(Parcel in)
        {
            return new BillPayConfigurations(in);
        }

        @Override
        public BillPayConfigurations[] newArray(int size)
        {
            return new BillPayConfigurations[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    public ArrayList<BillPayCategory> getBillPayConfig()
    {
        return BillPayConfig;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(BillPayConfig);
    }

    /**
     * One bill-pay category with its own Parcel support, so it can be written element by element
     * inside the outer list.
     */
    public static class BillPayCategory implements Parcelable
    {
        public String BillPayCategory;
        public ArrayList<String> PaymentMode;
        public String CardType;

        public BillPayCategory(Parcel in)
        {
            BillPayCategory = in.readString();
            // PaymentMode is a list of plain strings, so it is read with createStringArrayList
            // here and written with writeStringList in writeToParcel. The order category, then
            // modes, then card type must match on both sides.
            PaymentMode = in.createStringArrayList();
            CardType = in.readString();
        }

        public static final Creator<BillPayCategory> CREATOR = new Creator<BillPayCategory>()
        {
            @Override
            public BillPayCategory createFromParcel(Parcel in)
            {
                return new BillPayCategory(in);
            }

            @Override
            public BillPayCategory[] newArray(int size)
            {
                return new BillPayCategory[size];
            }
        };

        public String getBillPayCategory()
        {
            return BillPayCategory;
        }

        public ArrayList<String> getPaymentMode()
        {
            return PaymentMode;
        }

        public String getCardType()
        {
            return CardType;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags)
        {
            dest.writeString(BillPayCategory);
            dest.writeStringList(PaymentMode);
            dest.writeString(CardType);

        }
    }
}
