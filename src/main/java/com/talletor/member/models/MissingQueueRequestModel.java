/*
 * Builds a support-ticket request from two nested parts, ticket details and customer details. Each
 * part is created empty together with the outer object, so callers fetch it through a getter and
 * fill it with setters. The @Expose fields in all three classes are what Gson handles. For passing
 * between components, the outer object writes each part as a nested Parcelable, and each part
 * writes its own strings in a fixed order.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

// Parsing done using Gson
public class MissingQueueRequestModel extends Request implements Parcelable {

    /**
     * Initialised here so that a request built with the no-argument constructor never has a null
     * part. The Parcel constructor replaces both parts with what it reads.
     */
    @Expose
    public ticketDetails ticketDetails = new ticketDetails();
    @Expose
    public customerDetails customerDetails = new customerDetails();

    public MissingQueueRequestModel() {
    }

    /**
     * Each part is read with its own class's loader so readParcelable can resolve the class name
     * that writeParcelable stored. The reads must come in the same order as the writes, ticket
     * details first. If a null part was written, the field here becomes null rather than an empty
     * instance.
     */
    public MissingQueueRequestModel(Parcel in) {
        ticketDetails = in.readParcelable(com.talletor.member.models.MissingQueueRequestModel.ticketDetails.class.getClassLoader());
        customerDetails = in.readParcelable(com.talletor.member.models.MissingQueueRequestModel.customerDetails.class.getClassLoader());
    }

    public static final Creator<MissingQueueRequestModel> CREATOR = new Creator<MissingQueueRequestModel>() {
        @Override
        public MissingQueueRequestModel createFromParcel(Parcel in) {
            return new MissingQueueRequestModel(in);
        }

        @Override
        public MissingQueueRequestModel[] newArray(int size) {
            return new MissingQueueRequestModel[size];
        }
    };

    /**
     * Returns the nested object itself, so setters called on it change what this request
     * serializes and parcels.
     */
    public customerDetails getCustomerDetails() {
        return customerDetails;
    }

    public com.talletor.member.models.MissingQueueRequestModel.ticketDetails getTicketDetails() {
        return ticketDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each part's class name before its contents, which lets
     * readParcelable in the constructor rebuild the right nested type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(ticketDetails, flags);
        dest.writeParcelable(customerDetails, flags);
    }

    /**
     * Groups the ticket fields as strings: recipient email, category, subcategory, program,
     * channel, description, status and priority, plus the customer id. Each starts as null.
     */
    public static class ticketDetails implements Parcelable {
        @Expose
        private String uniqueCustomerId;
        @Expose
        private String toEmail;
        @Expose
        private String category;
        @Expose
        private String programId;
        @Expose
        private String ticketChannel;
        @Expose
        private String subcategory;
        @Expose
        private String description;
        @Expose
        private String ticketStatus;
        @Expose
        private String ticketPriority;

        /**
         * Reads nine strings in writeToParcel's order, uniqueCustomerId first and ticketPriority
         * last. A new field must go at the same position in both methods.
         */
        public ticketDetails(Parcel in) {
            uniqueCustomerId = in.readString();
            toEmail = in.readString();
            category = in.readString();
            programId = in.readString();
            ticketChannel = in.readString();
            subcategory = in.readString();
            description = in.readString();
            ticketStatus = in.readString();
            ticketPriority = in.readString();
        }

        public static final Creator<ticketDetails> CREATOR = new Creator<ticketDetails>() {
            @Override
            public ticketDetails createFromParcel(Parcel in) {
                return new ticketDetails(in);
            }

            @Override
            public ticketDetails[] newArray(int size) {
                return new ticketDetails[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer field initialiser. Every field stays null until its setter runs.
         */
        public ticketDetails() {
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public void setSubcategory(String subcategory) {
            this.subcategory = subcategory;
        }

        public void setTicketChannel(String ticketChannel) {
            this.ticketChannel = ticketChannel;
        }

        public void setTicketPriority(String ticketPriority) {
            this.ticketPriority = ticketPriority;
        }

        public void setTicketStatus(String ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        public void setToEmail(String toEmail) {
            this.toEmail = toEmail;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uniqueCustomerId);
            dest.writeString(toEmail);
            dest.writeString(category);
            dest.writeString(programId);
            dest.writeString(ticketChannel);
            dest.writeString(subcategory);
            dest.writeString(description);
            dest.writeString(ticketStatus);
            dest.writeString(ticketPriority);
        }

    }

    /**
     * Groups personal, address, account and card data for the customer raising the ticket. All
     * fourteen fields are strings, dateOfBirth included, so no date parsing happens here.
     */
    public static class customerDetails implements Parcelable {
        @Expose
        private String middleName;
        @Expose
        private String dateOfBirth;
        @Expose
        private String lastName;
        @Expose
        private String state;
        @Expose
        private String email1;
        @Expose
        private String addressLine1;
        @Expose
        private String city;
        @Expose
        private String accountNumber;
        @Expose
        private String title;
        @Expose
        private String customerId;
        @Expose
        private String gender;
        @Expose
        private String firstName;
        @Expose
        private String cardNumber;
        @Expose
        private String mobile;

        /**
         * Reads fourteen strings in exactly the order writeToParcel writes them, from middleName
         * to mobile. Since every value is a string, a reordering would not throw but would quietly
         * swap values, for example city and accountNumber.
         */
        public customerDetails(Parcel in) {
            middleName = in.readString();
            dateOfBirth = in.readString();
            lastName = in.readString();
            state = in.readString();
            email1 = in.readString();
            addressLine1 = in.readString();
            city = in.readString();
            accountNumber = in.readString();
            title = in.readString();
            customerId = in.readString();
            gender = in.readString();
            firstName = in.readString();
            cardNumber = in.readString();
            mobile = in.readString();
        }

        public static final Creator<customerDetails> CREATOR = new Creator<customerDetails>() {
            @Override
            public customerDetails createFromParcel(Parcel in) {
                return new customerDetails(in);
            }

            @Override
            public customerDetails[] newArray(int size) {
                return new customerDetails[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(middleName);
            dest.writeString(dateOfBirth);
            dest.writeString(lastName);
            dest.writeString(state);
            dest.writeString(email1);
            dest.writeString(addressLine1);
            dest.writeString(city);
            dest.writeString(accountNumber);
            dest.writeString(title);
            dest.writeString(customerId);
            dest.writeString(gender);
            dest.writeString(firstName);
            dest.writeString(cardNumber);
            dest.writeString(mobile);
        }

        /**
         * Called by the outer field initialiser. Of the fourteen fields, only the eight with
         * setters below can be filled through ordinary calls from outside the class; dateOfBirth,
         * state, addressLine1, city, title and gender stay null on such an object.
         */
        public customerDetails() {
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setEmail1(String email1) {
            this.email1 = email1;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
