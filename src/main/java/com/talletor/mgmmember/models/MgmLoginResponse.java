/*
 * Login result holding a token, a password-reset flag, an id, two totals and a user profile,
 * passed between components as a Parcelable. Its only constructor reads from a Parcel, and its
 * fields carry no @Expose marks. The token and profile are nested Parcelables, so they are written
 * and read inside this object's own Parcel.
 */
package com.talletor.mgmmember.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.talletor.networking.model.TokenResponse;

public class MgmLoginResponse implements Parcelable {

    public TokenResponse token;
    public boolean IsPasswordReset;
    public String Id;
    public double TotalAmounts, TotalPoints;
    public UserProfile Profile;

    public MgmLoginResponse(Parcel in) {
        Id = in.readString();
        // The boolean is stored as a byte, 1 for true and 0 for false, matching writeToParcel.
        IsPasswordReset = in.readByte() != 0;
        TotalPoints = in.readDouble();
        TotalAmounts = in.readDouble();
        // Each nested read uses the class loader of its own type so the Parcel can rebuild that
        // class; a null written by writeParcelable reads back as null.
        token = in.readParcelable(TokenResponse.class.getClassLoader());
        Profile = in.readParcelable(UserProfile.class.getClassLoader());
    }

    public TokenResponse getToken() {
        return token;
    }

    public boolean isPasswordReset() {
        return IsPasswordReset;
    }

    public String getId() {
        return Id;
    }

    public double getTotalAmounts() {
        return TotalAmounts;
    }

    public double getTotalPoints() {
        return TotalPoints;
    }

    public UserProfile getProfile() {
        return Profile;
    }

    public static final Creator<MgmLoginResponse> CREATOR = new Creator<MgmLoginResponse>() {
        @Override
        public MgmLoginResponse createFromParcel(Parcel in) {
            return new MgmLoginResponse(in);
        }

        @Override
        public MgmLoginResponse[] newArray(int size) {
            return new MgmLoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeByte((byte) (IsPasswordReset ? 1 : 0));
        // TotalPoints is written before TotalAmounts, the order the constructor reads them in.
        dest.writeDouble(TotalPoints);
        dest.writeDouble(TotalAmounts);
        dest.writeParcelable(token, flags);
        dest.writeParcelable(Profile, flags);
    }
}
