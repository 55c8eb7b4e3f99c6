/*
 * Carries check-in and check-out times, guarantee and cancellation policy text, and a list of
 * accepted cards, and copies them through a Parcel in one fixed order. The class is
 * package-private, so only code in this package can name it.
 */
package com.talletor.comparestay.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class PolicyInfo implements Parcelable {
    private String CheckInTime;
    private String CheckOutTime;
    private String Guarantee_Policy;
    private String Cancel_Policy;
    private ArrayList<String> CardsAccepted;

    /**
     * Reads the fields in the order writeToParcel writes them: the four strings first, then the
     * string list.
     */
    public PolicyInfo(Parcel in) {
        CheckInTime = in.readString();
        CheckOutTime = in.readString();
        Guarantee_Policy = in.readString();
        Cancel_Policy = in.readString();
        // createStringArrayList returns null when writeStringList was given null. A missing card
        // list therefore stays null after the round trip rather than becoming empty.
        CardsAccepted = in.createStringArrayList();
    }

    public static final Creator<PolicyInfo> CREATOR = new Creator<PolicyInfo>() {
        @Override
        public PolicyInfo createFromParcel(Parcel in) {
            return new PolicyInfo(in);
        }

        @Override
        public PolicyInfo[] newArray(int size) {
            return new PolicyInfo[size];
        }
    };

    public String getCheckInTime() {
        return CheckInTime;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return CheckOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        CheckOutTime = checkOutTime;
    }

    public String getGuarantee_Policy() {
        return Guarantee_Policy;
    }

    public void setGuarantee_Policy(String guarantee_Policy) {
        Guarantee_Policy = guarantee_Policy;
    }

    public String getCancel_Policy() {
        return Cancel_Policy;
    }

    public void setCancel_Policy(String cancel_Policy) {
        Cancel_Policy = cancel_Policy;
    }

    /**
     * The returned list is the held object itself, so editing it changes this policy.
     */
    public ArrayList<String> getCardsAccepted() {
        return CardsAccepted;
    }

    public void setCardsAccepted(ArrayList<String> cardsAccepted) {
        CardsAccepted = cardsAccepted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(CheckInTime);
        parcel.writeString(CheckOutTime);
        parcel.writeString(Guarantee_Policy);
        parcel.writeString(Cancel_Policy);
        parcel.writeStringList(CardsAccepted);
    }
}
