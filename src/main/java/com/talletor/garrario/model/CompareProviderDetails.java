/*
 * Describes one fare provider: name, code, fare key, a CompareFareSummary, a fare category, and
 * selected and enabled flags. It travels as a Parcel, with the constructor reading fields in the
 * order writeToParcel writes them. Through Comparable, sorting a list of these orders providers by
 * total fare, from lowest to highest.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompareProviderDetails implements Parcelable,Comparable<CompareProviderDetails> {

    private String Name;
    private String Code;
    private String FareKey;
    private CompareFareSummary FareSummary;
    private String FareCategory;
    private boolean isSelected;
    private boolean isEnaled;

    public CompareProviderDetails(Parcel in) {
        // Read in the same order as writeToParcel writes
        this.Name = in.readString();
        this.Code = in.readString();
        this.FareKey = in.readString();
        // readParcelable uses the CompareFareSummary class loader to resolve the class name that
        // writeParcelable stored. A null summary comes back as null.
        this.FareSummary = in.readParcelable(CompareFareSummary.class.getClassLoader());
        // Each boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads as true.
        this.isSelected = in.readByte() != 0;
        this.FareCategory = in.readString();
        this.isEnaled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeString(FareKey);
        dest.writeParcelable(FareSummary, flags);
        // The selected flag goes between the fare summary and the category, and the constructor
        // reads it at that same position.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(FareCategory);
        dest.writeByte((byte) (isEnaled ? 1 : 0));
    }

    public static final Creator<CompareProviderDetails> CREATOR = new Creator<CompareProviderDetails>() {
        @Override
        public CompareProviderDetails createFromParcel(Parcel in) {
            return new CompareProviderDetails(in);
        }

        @Override
        public CompareProviderDetails[] newArray(int size) {
            return new CompareProviderDetails[size];
        }
    };

    /**
     * Leaves both flags false and every reference null.
     */
    public CompareProviderDetails(){}

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getFareKey() {
        return FareKey;
    }

    public void setFareKey(String fareKey) {
        this.FareKey = fareKey;
    }

    public CompareFareSummary getFareSummary() {
        return FareSummary;
    }

    public void setFareSummary(CompareFareSummary fareSummary) {
        this.FareSummary = fareSummary;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }


    public String getFareCategory() {
        return FareCategory;
    }

    public void setFareCategory(String fareCategory) {
        this.FareCategory = fareCategory;
    }

    public boolean isEnaled() {
        return isEnaled;
    }

    public void setEnaled(boolean enaled) {
        isEnaled = enaled;
    }

    /**
     * Compares total fares with Double.compare. For example, 120.0 against 95.5 gives a positive
     * result, so that provider sorts after the cheaper one. Both objects need a non-null
     * FareSummary.
     */
    @Override
    public int compareTo(CompareProviderDetails o) {
        return Double.compare(FareSummary.getTotalFare(), o.getFareSummary().getTotalFare());
    }
}
