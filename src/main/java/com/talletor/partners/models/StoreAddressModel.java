/*
 * Holds one store location belonging to a program, carried between Android components as a Parcel.
 * It reuses PartnerListModel.Address for the location and nests Details, which in turn nests
 * ContactNumbers. Each class writes its fields in writeToParcel and reads them back in the same
 * order in its Parcel constructor. Fields are public as well as having getters, so callers may
 * read or change them directly.
 */
package com.talletor.partners.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreAddressModel implements Parcelable {

    /**
     * Every value, including the dates and the type and status codes, is kept as a raw String with
     * no parsing.
     */
    public String
            Id,
            creationDate,
            lastModifiedDate,
            name,
            programId,
            status,
            storeCode,
            storeEndDate,
            storeStartDate,
            storeType;
    public PartnerListModel.Address address;
    public Details details;

    /**
     * The order must match writeToParcel: ten strings from Id through storeType, then address,
     * then details. Moving any one of them shifts every value after it.
     */
    public StoreAddressModel(Parcel in) {
        Id = in.readString();
        creationDate = in.readString();
        lastModifiedDate = in.readString();
        name = in.readString();
        programId = in.readString();
        status = in.readString();
        storeCode = in.readString();
        storeEndDate = in.readString();
        storeStartDate = in.readString();
        storeType = in.readString();
        // Uses PartnerListModel.Address's class loader, so the address block has the same format
        // as a partner's address, including the presence byte before each coordinate. Null written
        // here comes back as null.
        address = in.readParcelable(PartnerListModel.Address.class.getClassLoader());
        details = in.readParcelable(Details.class.getClassLoader());
    }

    public static final Creator<StoreAddressModel> CREATOR
            = new Creator<StoreAddressModel>() {
        @Override
        public StoreAddressModel createFromParcel(Parcel in) {
            return new StoreAddressModel(in);
        }

        @Override
        public StoreAddressModel[] newArray(int size) {
            return new StoreAddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(creationDate);
        dest.writeString(lastModifiedDate);
        dest.writeString(name);
        dest.writeString(programId);
        dest.writeString(status);
        dest.writeString(storeCode);
        dest.writeString(storeEndDate);
        dest.writeString(storeStartDate);
        dest.writeString(storeType);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(details, flags);
    }

    public PartnerListModel.Address getAddress() {
        return address;
    }

    public Details getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreType() {
        return storeType;
    }

    /**
     * Holds a contact name, a url string and the nested phone numbers. It is parceled as two
     * strings followed by the ContactNumbers object.
     */
    public static class Details implements Parcelable {
        public String contactName, url;
        public ContactNumbers contactNumbers;

        /**
         * Reads contactName, url and then contactNumbers, the same order writeToParcel uses.
         */
        public Details(Parcel in) {
            contactName = in.readString();
            url = in.readString();
            contactNumbers = in.readParcelable(ContactNumbers.class.getClassLoader());
        }

        public static final Creator<Details> CREATOR = new Creator<Details>() {
            @Override
            public Details createFromParcel(Parcel in) {
                return new Details(in);
            }

            @Override
            public Details[] newArray(int size) {
                return new Details[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contactName);
            dest.writeString(url);
            dest.writeParcelable(contactNumbers, flags);
        }

        public ContactNumbers getContactNumbers() {
            return contactNumbers;
        }
    }

    /**
     * Holds up to two phone number strings, either of which may be null.
     */
    public static class ContactNumbers implements Parcelable {
        public String number1, number2;

        /**
         * Reads number1 before number2 to match writeToParcel.
         */
        public ContactNumbers(Parcel in) {
            number1 = in.readString();
            number2 = in.readString();
        }

        public static final Creator<ContactNumbers> CREATOR = new Creator<ContactNumbers>() {
            @Override
            public ContactNumbers createFromParcel(Parcel in) {
                return new ContactNumbers(in);
            }

            @Override
            public ContactNumbers[] newArray(int size) {
                return new ContactNumbers[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number1);
            dest.writeString(number2);
        }

        public String getNumber1() {
            return number1;
        }

        public String getNumber2() {
            return number2;
        }
    }
}
