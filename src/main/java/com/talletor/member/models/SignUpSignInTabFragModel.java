/*
 * Pairs a Fragment with the title of its tab; it is Parcelable, but only the title goes into the
 * Parcel.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public class SignUpSignInTabFragModel implements Parcelable {

    /**
     * Not written to the Parcel, so an instance rebuilt from a Parcel has this set to null and
     * getFragment returns null.
     */
    public Fragment fragment;
    public String tabTitle;

    public SignUpSignInTabFragModel(Fragment fragment, String tabTitle) {
        this.fragment = fragment;
        this.tabTitle = tabTitle;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes tabTitle alone; the Parcel constructor reads that single string back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(tabTitle);
    }

    public static final Creator<SignUpSignInTabFragModel> CREATOR = new Creator<SignUpSignInTabFragModel>() {
        @Override
        public SignUpSignInTabFragModel createFromParcel(Parcel parcel) {
            return new SignUpSignInTabFragModel(parcel);
        }

        @Override
        public SignUpSignInTabFragModel[] newArray(int size) {
            return new SignUpSignInTabFragModel[size];
        }
    };

    public SignUpSignInTabFragModel(Parcel parcel) {
        tabTitle = parcel.readString();
    }
}
