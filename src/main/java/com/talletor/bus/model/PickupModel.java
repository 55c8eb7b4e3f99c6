/*
 * Describes one pickup point (contact, landmark, address, time, area, name and code) that Gson
 * maps through the @Expose fields, plus a selection flag for the UI. The object is written to a
 * Parcel in one fixed order, and the Parcel constructor reads it back in that same order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PickupModel implements Parcelable {

    @Expose
    private String Contact;
    @Expose
    private String Landmark;
    @Expose
    private String Address;
    @Expose
    private String Time;
    @Expose
    private String Area;
    @Expose
    private String Name;
    @Expose
    private String Code;

    private boolean isChecked;



    public PickupModel(Parcel in) {
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        Code = in.readString();
        // A boolean is stored as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        isChecked = in.readByte() != 0;
    }

    public static final Creator<PickupModel> CREATOR = new Creator<PickupModel>() {
        @Override
        public PickupModel createFromParcel(Parcel in) {
            return new PickupModel(in);
        }

        @Override
        public PickupModel[] newArray(int size) {
            return new PickupModel[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Contact);
        dest.writeString(Landmark);
        dest.writeString(Address);
        dest.writeString(Time);
        dest.writeString(Area);
        dest.writeString(Name);
        dest.writeString(Code);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    /**
     * Leaves every string null and isChecked false; Gson can build instances through this
     * no-argument constructor.
     */
    public PickupModel(){

    }

}
