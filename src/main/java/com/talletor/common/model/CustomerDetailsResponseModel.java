/*
 * Holds a customer's profile as ten string fields and moves it between Android components through
 * a Parcel. The Parcel constructor and writeToParcel handle the fields in one shared order, and
 * CREATOR sends unparcelling through that constructor. The getters only return the public fields,
 * which callers may also write directly.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerDetailsResponseModel implements Parcelable {
    public String uniqueCustomerId;
    public String title;
    public String firstName;
    public String middleName;
    public String lastName;
    public String gender;
    public String dateOfBirth;
    public String mobile;
    public String email1;
    public String userName;

    /**
     * Reads the fields in the same order writeToParcel writes them. Parcel strings carry no names,
     * so swapping two lines here without the same swap there would, for example, put the mobile
     * value into dateOfBirth. A field written as null reads back as null.
     */
    public CustomerDetailsResponseModel(Parcel in) {
        uniqueCustomerId = in.readString();
        title = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        gender = in.readString();
        dateOfBirth = in.readString();
        mobile = in.readString();
        email1 = in.readString();
        userName = in.readString();
    }

    /**
     * Any new field must be appended here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueCustomerId);
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(gender);
        dest.writeString(dateOfBirth);
        dest.writeString(mobile);
        dest.writeString(email1);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerDetailsResponseModel> CREATOR = new Creator<CustomerDetailsResponseModel>() {
        @Override
        public CustomerDetailsResponseModel createFromParcel(Parcel in) {
            return new CustomerDetailsResponseModel(in);
        }

        @Override
        public CustomerDetailsResponseModel[] newArray(int size) {
            return new CustomerDetailsResponseModel[size];
        }
    };

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail1() {
        return email1;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTitle() {
        return title;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public String getUserName() {
        return userName;
    }
}
