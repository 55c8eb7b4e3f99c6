/*
 * Holds the signed-in member's session data in one object: name parts, contact details, login and
 * app-state flags, point and balance figures, green point totals, and the profile and point detail
 * objects. Callers update it field by field through the public fields or setters. The whole object
 * can be flattened to a Parcel and rebuilt, so writeToParcel and the Parcel constructor must list
 * the same 25 values in the same order.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.member.models.MemberPointResponseModel;
import com.talletor.member.models.ProfileDetailModel;

public class ApplicationDataModel implements Parcelable {

    /**
     * The four name parts start as null, so code that formats a display name must handle missing
     * parts.
     */
    public String firstName=null, lastName =null, MiddleName=null, UserName=null;
    public double RedemptionPointRate;
    /**
     * check whether the user is logged in or not
     */

    public boolean isLogedin=false;
    /***
     * to identify the current state of the application
     * true: 	if app is closed,
     * 			OR app is Opened in background
     *
     * false: 	otherwise
     */

    public boolean isAppClosed;

    /***
     *   User unique id.
     */

    public String uniqueCustomerId;

    //User email id

    public String email;

    //User mobile number

    public String mobile;

    //User point information

    public MemberPointResponseModel.ApoinData memberPointInfo;

    //User Available point
    public double availablePoints=0;


    /**
     * Kept apart from availablePoints; the two have separate setters and nothing here derives one
     * from the other.
     */
    public double userAvailableBalance;

    /**
     * Written to and read from the Parcel like the other strings, but this class has no setter for
     * it, so it is assigned directly through the public field.
     */
    public String Authkey;

    public String salutation=null;


    public String Prefix;

    public ProfileDetailModel profileInformation;
    public String UserMobileNoForReceipt;
    public String UserEmailNoForReceipt;

    public double GreenPoints;
    public double GreenPointsValue;
    public double GeenPointsRedeemed;

    public String title;
    public String gender;
    public String dateOfBirth;

    /**
     * Creates an empty model: strings and nested objects are null, numbers are zero and isLogedin
     * is false.
     */
    public ApplicationDataModel()
    {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added to one method but
     * not the other shifts every later value; for example, a new string placed before email would
     * make email read the old mobile value. Booleans come back from single bytes, with any
     * non-zero byte meaning true.
     */
    public ApplicationDataModel(Parcel in)
    {
        firstName = in.readString();
        lastName = in.readString();
        MiddleName = in.readString();
        UserName = in.readString();
        RedemptionPointRate = in.readDouble();
        isLogedin = in.readByte() != 0;
        isAppClosed = in.readByte() != 0;
        uniqueCustomerId = in.readString();
        email = in.readString();
        mobile = in.readString();
        // Each nested object is rebuilt with its own class loader so its CREATOR can be found; a
        // null written by writeParcelable comes back as null.
        memberPointInfo = in.readParcelable(MemberPointResponseModel.ApoinData.class.getClassLoader());
        availablePoints = in.readDouble();
        userAvailableBalance = in.readDouble();
        Authkey = in.readString();
        salutation = in.readString();
        Prefix = in.readString();
        profileInformation = in.readParcelable(ProfileDetailModel.class.getClassLoader());
        UserMobileNoForReceipt = in.readString();
        UserEmailNoForReceipt = in.readString();
        GreenPoints = in.readDouble();
        GreenPointsValue = in.readDouble();
        GeenPointsRedeemed = in.readDouble();
        title = in.readString();
        gender = in.readString();
        dateOfBirth = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(MiddleName);
        dest.writeString(UserName);
        dest.writeDouble(RedemptionPointRate);
        dest.writeByte((byte) (isLogedin ? 1 : 0));
        dest.writeByte((byte) (isAppClosed ? 1 : 0));
        dest.writeString(uniqueCustomerId);
        dest.writeString(email);
        dest.writeString(mobile);
        // The flags are passed on, so the nested models receive the same write context as this
        // object.
        dest.writeParcelable(memberPointInfo, flags);
        dest.writeDouble(availablePoints);
        dest.writeDouble(userAvailableBalance);
        dest.writeString(Authkey);
        dest.writeString(salutation);
        dest.writeString(Prefix);
        dest.writeParcelable(profileInformation, flags);
        dest.writeString(UserMobileNoForReceipt);
        dest.writeString(UserEmailNoForReceipt);
        dest.writeDouble(GreenPoints);
        dest.writeDouble(GreenPointsValue);
        dest.writeDouble(GeenPointsRedeemed);
        dest.writeString(title);
        dest.writeString(gender);
        dest.writeString(dateOfBirth);
    }

    public static final Creator<ApplicationDataModel> CREATOR = new Creator<ApplicationDataModel>() {
        @Override
        public ApplicationDataModel createFromParcel(Parcel in) {
            return new ApplicationDataModel(in);
        }

        @Override
        public ApplicationDataModel[] newArray(int size) {
            return new ApplicationDataModel[size];
        }
    };

    public double getAvailablePoints() {
        return availablePoints;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmailId() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public double getGeenPointsRedeemed() {
        return GeenPointsRedeemed;
    }

    public String getGender() {
        return gender;
    }

    public double getGreenPoints() {
        return GreenPoints;
    }

    public String getLastName()
    {
        return lastName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public String getMobileNumber() {
        return mobile;
    }

    public String getPrefix() {
        return Prefix;
    }

    public ProfileDetailModel getProfileInformation() {
        return profileInformation;
    }

    public double getRedemptionPointRate() {
        return RedemptionPointRate;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public double getUserAvailableBalance() {
        return userAvailableBalance;
    }

    public boolean isLogedin() {
        return isLogedin;
    }

    public void setAvailablePoints(double availablePoints) {
        this.availablePoints = availablePoints;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setGeenPointsRedeemed(double geenPointsRedeemed) {
        GeenPointsRedeemed = geenPointsRedeemed;
    }

    public void setGreenPoints(double greenPoints) {
        GreenPoints = greenPoints;
    }

    public void setGreenPointsValue(double greenPointsValue) {
        GreenPointsValue = greenPointsValue;
    }

    /**
     * Only changes the flag; other session fields such as email or points keep their values, so
     * clearing a session needs separate calls.
     */
    public void setLogedin(boolean logedin) {
        isLogedin = logedin;
    }

    /**
     * Stores the reference as given, so later changes to that ApoinData object show through this
     * model.
     */
    public void setMemberPointInfo(MemberPointResponseModel.ApoinData memberPointInfo) {
        this.memberPointInfo = memberPointInfo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPrefix(String prefix)
    {
        Prefix = prefix;
    }

    public void setRedemptionPointRate(double redemptionPointRate) {
        RedemptionPointRate = redemptionPointRate;
    }

    public void setUserAvailableBalance(double userAvailableBalance) {
        this.userAvailableBalance = userAvailableBalance;
    }

    public void setUserEmailNoForReceipt(String userEmailNoForReceipt) {
        UserEmailNoForReceipt = userEmailNoForReceipt;
    }

    public void setUserMobileNoForReceipt(String userMobileNoForReceipt) {
        UserMobileNoForReceipt = userMobileNoForReceipt;
    }
}
