/*
 * Holds one bus passenger's title, names, age, gender and seat number so that Gson can serialize
 * it through the @Expose fields and Android can pass it between components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the seven fields in the same order: Title,
 * FirstName, MiddleName, LastName, Age, Gender, SeatNo.
 */
package com.talletor.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PassengerDetailModel implements Parcelable {

    @Expose
    public String Title;
    @Expose
    public String FirstName;
    @Expose
    public String MiddleName;
    @Expose
    public String LastName;
    @Expose
    public int Age;
    @Expose
    public String Gender;
    @Expose
    public String SeatNo;

    /**
     * Title and MiddleName stay null with this constructor. Age arrives as text and goes through
     * Integer.parseInt, so "34" gives 34, while null, "" or "34 yrs" throws NumberFormatException
     * and no object is returned.
     */
    public PassengerDetailModel(String seatNo, String firstName, String lastName, String gender, String age) {
        super();
        this.SeatNo = seatNo;
        this.FirstName = firstName;
        this.LastName = lastName;
        this.Age = Integer.parseInt(age);
        this.Gender = gender;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    public PassengerDetailModel(Parcel in) {
        Title = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Age = in.readInt();
        Gender = in.readString();
        SeatNo = in.readString();
    }

    public static final Creator<PassengerDetailModel> CREATOR = new Creator<PassengerDetailModel>() {
        @Override
        public PassengerDetailModel createFromParcel(Parcel in) {
            return new PassengerDetailModel(in);
        }

        @Override
        public PassengerDetailModel[] newArray(int size) {
            return new PassengerDetailModel[size];
        }
    };

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public int getAge() {
        return Age;
    }

    public String getGender() {
        return Gender;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setAge(int age) {
        Age = age;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeInt(Age);
        dest.writeString(Gender);
        dest.writeString(SeatNo);
    }
}
