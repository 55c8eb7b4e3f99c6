/*
 * Holds a bill category's name, logo string and display priority, parcelled in that order.
 * compareTo orders by DisplayPriority ascending, so sorting puts priority 1 before 2. Equal
 * priorities compare as 0.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BillPaymentCategories implements Parcelable, Comparable<BillPaymentCategories>
{

    /**
     * The fields are declared further down, but they are read here in the order writeToParcel
     * writes them.
     */
    public BillPaymentCategories(Parcel in)
    {
        BillCategoryName = in.readString();
        BillCategoryLogo = in.readString();
        DisplayPriority = in.readInt();
    }

    public static final Parcelable.Creator<BillPaymentCategories> CREATOR = new Parcelable.Creator<BillPaymentCategories>()
    {
        @Override
        public BillPaymentCategories createFromParcel(Parcel in) {
            return new BillPaymentCategories(in);
        }

        @Override
        public BillPaymentCategories[] newArray(int size) {
            return new BillPaymentCategories[size];
        }
    };

    public String getBillCategoryName() {
        return BillCategoryName;
    }

    public String getBillCategoryLogo() {
        return BillCategoryLogo;
    }

    public String BillCategoryName;
    public String BillCategoryLogo;

    public int getDisplayPriority() {
        return DisplayPriority;
    }

    public int DisplayPriority;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(BillCategoryName);
        parcel.writeString(BillCategoryLogo);
        parcel.writeInt(DisplayPriority);
    }

    /**
     * Integer.compare avoids the overflow that subtraction would hit for priorities near
     * Integer.MIN_VALUE and MAX_VALUE. A null argument throws NullPointerException.
     */
    @Override
    public int compareTo(BillPaymentCategories categories) {
        return Integer.compare(DisplayPriority, categories.getDisplayPriority());
    }
}
