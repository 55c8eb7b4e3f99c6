/*
 * Holds one partner program record, with its nested contact details and address, in a form Android
 * can pass between components as a Parcel. Each of the three classes writes its fields in
 * writeToParcel and reads them back in its Parcel constructor, so each pair must use the same
 * order and types. The nesting goes PartnerListModel to ContactInformation to Address, and each
 * nested object is written with writeParcelable and rebuilt through its own CREATOR. Getters
 * expose only some fields, and mgmDescription is the only one that can be changed after
 * construction.
 */
package com.talletor.partners.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PartnerListModel implements Parcelable {
    /**
     * Every value is kept as a raw String, including the dates, rank, maximum and flag-like
     * fields, so nothing here parses or checks them. Their order in this declaration does not
     * matter; the order that counts is the one in the constructor and writeToParcel.
     */
    private String programType,
            lastModifiedDate,
            expiredDate,
            description,
            programEmail,
            industry,
            programRank,
            launchDate,
            offerValue,
            offerValueOn,
            corporateId,
            programLogoURL,
            maxPartner,
            isPrimary,
            name,
            currency,
            programId,
            status,
            programCreationDate,
            mgmDescription;
    private ContactInformation contactInformation;

    /**
     * Reads values in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names. If one read is moved or dropped, every later value lands in the wrong field.
     * For example, putting isPrimary before contactInformation would make readParcelable consume a
     * plain string instead.
     */
    public PartnerListModel(Parcel in) {
        programType = in.readString();
        lastModifiedDate = in.readString();
        expiredDate = in.readString();
        description = in.readString();
        programEmail = in.readString();
        industry = in.readString();
        programRank = in.readString();
        launchDate = in.readString();
        offerValue = in.readString();
        offerValueOn = in.readString();
        corporateId = in.readString();
        programLogoURL = in.readString();
        maxPartner = in.readString();
        // The contact block is the fourteenth item, after maxPartner and before isPrimary. The
        // class loader is passed so the framework can find ContactInformation's CREATOR. A null
        // written by writeParcelable is read back as null.
        contactInformation = in.readParcelable(ContactInformation.class.getClassLoader());
        isPrimary = in.readString();
        name = in.readString();
        currency = in.readString();
        programId = in.readString();
        status = in.readString();
        programCreationDate = in.readString();
        mgmDescription = in.readString();
    }

    /**
     * The Parcelable machinery looks up this public static CREATOR field to rebuild instances and
     * to create typed arrays of them.
     */
    public static final Creator<PartnerListModel> CREATOR = new Creator<PartnerListModel>() {
        @Override
        public PartnerListModel createFromParcel(Parcel in) {
            return new PartnerListModel(in);
        }

        @Override
        public PartnerListModel[] newArray(int size) {
            return new PartnerListModel[size];
        }
    };

    /**
     * Returns 0 because the object carries no file descriptors or other special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(programType);
        dest.writeString(lastModifiedDate);
        dest.writeString(expiredDate);
        dest.writeString(description);
        dest.writeString(programEmail);
        dest.writeString(industry);
        dest.writeString(programRank);
        dest.writeString(launchDate);
        dest.writeString(offerValue);
        dest.writeString(offerValueOn);
        dest.writeString(corporateId);
        dest.writeString(programLogoURL);
        dest.writeString(maxPartner);
        // Writes the nested object's class name and then calls its own writeToParcel, passing the
        // same flags on.
        dest.writeParcelable(contactInformation, flags);
        dest.writeString(isPrimary);
        dest.writeString(name);
        dest.writeString(currency);
        dest.writeString(programId);
        dest.writeString(status);
        dest.writeString(programCreationDate);
        dest.writeString(mgmDescription);
    }

    public ContactInformation getContactInformation() {
        return contactInformation;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getOfferValue() {
        return offerValue;
    }

    public String getOfferValueOn() {
        return offerValueOn;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramLogoURL() {
        return programLogoURL;
    }

    public String getMgmDescription() {
        return mgmDescription;
    }

    /**
     * This is the only field with a setter, so it is the only value that can be replaced after
     * construction.
     */
    public void setMgmDescription(String mgmDescription) {
        this.mgmDescription = mgmDescription;
    }

    /**
     * Holds a partner's contact details, which travel inside the outer record's parcel. The
     * address is the third item in its parcel format.
     */
    public static class ContactInformation implements Parcelable {
        private String
                note,
                site,
                mobileNumber,
                countryCode,
                aquirerName,
                name,
                faxNumber,
                landLine,
                emailId,
                designation,
                userName;
        private Address address;

        /**
         * The order must match writeToParcel: note, site, the nested address, and then nine
         * strings ending with userName.
         */
        public ContactInformation(Parcel in) {
            note = in.readString();
            site = in.readString();
            // Uses Address's class loader so the nested CREATOR can be found, and gets null back
            // if a null address was written.
            address = in.readParcelable(Address.class.getClassLoader());
            mobileNumber = in.readString();
            countryCode = in.readString();
            aquirerName = in.readString();
            name = in.readString();
            faxNumber = in.readString();
            landLine = in.readString();
            emailId = in.readString();
            designation = in.readString();
            userName = in.readString();
        }

        public static final Creator<ContactInformation> CREATOR = new Creator<ContactInformation>() {
            @Override
            public ContactInformation createFromParcel(Parcel in) {
                return new ContactInformation(in);
            }

            @Override
            public ContactInformation[] newArray(int size) {
                return new ContactInformation[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(note);
            dest.writeString(site);
            dest.writeParcelable(address, flags);
            dest.writeString(mobileNumber);
            dest.writeString(countryCode);
            dest.writeString(aquirerName);
            dest.writeString(name);
            dest.writeString(faxNumber);
            dest.writeString(landLine);
            dest.writeString(emailId);
            dest.writeString(designation);
            dest.writeString(userName);
        }

        public Address getAddress() {
            return address;
        }

        public String getLandLine() {
            return landLine;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }

    /**
     * Holds a postal address with optional coordinates. The same class is also used by
     * StoreAddressModel, so changing its parcel format affects both records.
     */
    public static class Address implements Parcelable {
        private String
                country,
                code,
                city,
                areaName,
                state,
                region,
                line2,
                line1;
        /**
         * The boxed Doubles allow null, but Parcel has no nullable double. For that reason each
         * coordinate is written as a flag byte, followed by the value only when the flag says it
         * is present.
         */
        public Double latitude, longitude;

        public Address(Parcel in) {
            country = in.readString();
            code = in.readString();
            city = in.readString();
            areaName = in.readString();
            state = in.readString();
            region = in.readString();
            line2 = in.readString();
            line1 = in.readString();
            // A flag of 0 means the value was null and no double follows. Any other flag value
            // means a double follows. For example, latitude 12.5 is written as byte 1 then 12.5,
            // while a null latitude is only byte 0, so reading a double there would misalign the
            // rest.
            if (in.readByte() == 0) {
                latitude = null;
            } else {
                latitude = in.readDouble();
            }
            if (in.readByte() == 0) {
                longitude = null;
            } else {
                longitude = in.readDouble();
            }
        }

        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(country);
            dest.writeString(code);
            dest.writeString(city);
            dest.writeString(areaName);
            dest.writeString(state);
            dest.writeString(region);
            dest.writeString(line2);
            dest.writeString(line1);
            // This must mirror the constructor: byte 0 alone for null, or byte 1 followed by the
            // value. Writing a double without its flag would shift longitude and any following
            // data.
            if (latitude == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(latitude);
            }
            if (longitude == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(longitude);
            }
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCity() {
            return city;
        }

        public String getCode() {
            return code;
        }

        public String getCountry() {
            return country;
        }

        /**
         * Returns null when no coordinate was written.
         */
        public Double getLatitude() {
            return latitude;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getRegion() {
            return region;
        }

        public String getState() {
            return state;
        }
    }
}
