/*
 * Describes one drop-off point (code, contact, landmark, address, time, area, name) plus a boolean
 * isChecked flag that setChecked can toggle. All fields are written to JSON by Gson and to a
 * parcel in declaration order.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DropoffModel implements Parcelable {

    @Expose
    private String Code;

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
    private boolean isChecked;

    public DropoffModel() {

    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public String getTime() {
        return Time;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Replaces the time string as given; no format is checked.
     */
    public void setTime(String time) {
        Time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Code);
        dest.writeString(Contact);
        dest.writeString(Landmark);
        dest.writeString(Address);
        dest.writeString(Time);
        dest.writeString(Area);
        dest.writeString(Name);
        // The flag is stored as one byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }

    public DropoffModel(Parcel in) {
        Code = in.readString();
        Contact = in.readString();
        Landmark = in.readString();
        Address = in.readString();
        Time = in.readString();
        Area = in.readString();
        Name = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<DropoffModel> CREATOR = new Creator<DropoffModel>() {
        @Override
        public DropoffModel createFromParcel(Parcel in) {
            return new DropoffModel(in);
        }

        @Override
        public DropoffModel[] newArray(int size) {
            return new DropoffModel[size];
        }
    };
}
