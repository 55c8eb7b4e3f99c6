/*
 * Describes one entry keyed by PaxInfoIndex, with a number, an airline code, a program name and a
 * nested list of CompareFFPListModel pairs. Gson uses it for JSON and Android for Parcel
 * transport. The parcel order is PaxInfoIndex, FFPList, FFPNumber, AirlineCode, ProgramName, which
 * differs from the order the fields are declared in. Only the writeToParcel order matters for
 * reading.
 */
package com.talletor.garrario.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompareFFPDetailsModel implements Parcelable {

    @Expose
    @SerializedName("FFPList")
    public ArrayList<CompareFFPListModel> FFPList;
    @Expose
    public int PaxInfoIndex;
    @Expose
    public int FFPNumber;
    @Expose
    public String AirlineCode;
    @Expose
    public String ProgramName;

    /**
     * Follows writeToParcel's order, not the order of the declarations. createTypedArrayList
     * builds each element with CompareFFPListModel.CREATOR and returns null when a null list was
     * written.
     */
    public CompareFFPDetailsModel(Parcel in) {
        PaxInfoIndex = in.readInt();
        FFPList = in.createTypedArrayList(CompareFFPListModel.CREATOR);
        FFPNumber = in.readInt();
        AirlineCode = in.readString();
        ProgramName = in.readString();
    }

    public static final Creator<CompareFFPDetailsModel> CREATOR = new Creator<CompareFFPDetailsModel>() {
        @Override
        public CompareFFPDetailsModel createFromParcel(Parcel in) {
            return new CompareFFPDetailsModel(in);
        }

        @Override
        public CompareFFPDetailsModel[] newArray(int size) {
            return new CompareFFPDetailsModel[size];
        }
    };

    public int getPaxInfoIndex() {
        return PaxInfoIndex;
    }

    public void setPaxInfoIndex(int PaxInfoIndex) {
        this.PaxInfoIndex = PaxInfoIndex;
    }

    public ArrayList<CompareFFPListModel> getFFPList() {
        return FFPList;
    }

    public void setFFPList(ArrayList<CompareFFPListModel> FFPList) {
        this.FFPList = FFPList;
    }

    public int getFFPNumber() {
        return FFPNumber;
    }

    public void setFFPNumber(int FFPNumber) {
        this.FFPNumber = FFPNumber;
    }

    public String getAirlineCode() {
        return AirlineCode;
    }

    public void setAirlineCode(String AirlineCode) {
        this.AirlineCode = AirlineCode;
    }

    public String getProgramName() {
        return ProgramName;
    }

    public void setProgramName(String ProgramName) {
        this.ProgramName = ProgramName;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PaxInfoIndex);
        // writeTypedList writes a count and then each element's own writeToParcel output. The
        // reader must therefore use that element type's CREATOR.
        dest.writeTypedList(FFPList);
        dest.writeInt(FFPNumber);
        dest.writeString(AirlineCode);
        dest.writeString(ProgramName);
    }

    public static Creator<CompareFFPDetailsModel> getCREATOR() {
        return CREATOR;
    }

}
