/*
 * Carries a nonce, a timestamp, a package name, a digest and two boolean flags between components
 * as a Parcelable. An instance is rebuilt from a Parcel through CREATOR and the Parcel
 * constructor. Only the two boolean flags can be read from outside.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SafetyNetModel implements Parcelable {
    private String nonce;
    private long timestampMs;
    private String apkPackageName;
    private String apkDigestSha256;
    private boolean basicIntegrity;
    private boolean ctsProfileMatch;


    public static final Creator<SafetyNetModel> CREATOR = new Creator<SafetyNetModel>() {
        @Override
        public SafetyNetModel createFromParcel(Parcel source) {
            return new SafetyNetModel(source);
        }

        @Override
        public SafetyNetModel[] newArray(int size) {
            return new SafetyNetModel[size];
        }
    };


    /**
     * Reads fields in exactly the order writeToParcel writes them, with the digest last after the
     * two flags; changing one side alone shifts every later field.
     */
    public SafetyNetModel(Parcel in) {
        this.nonce = in.readString();
        this.timestampMs = in.readLong();
        this.apkPackageName = in.readString();
        this.basicIntegrity = in.readByte()!=0;
        this.ctsProfileMatch = in.readByte()!=0;
        this.apkDigestSha256 = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nonce);
        dest.writeLong(this.timestampMs);
        dest.writeString(this.apkPackageName);
        // Each boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (this.basicIntegrity ? 1 : 0));
        dest.writeByte((byte) (this.ctsProfileMatch ? 1 : 0));
        dest.writeString(this.apkDigestSha256);
    }

    public boolean isBasicIntegrity() {
        return basicIntegrity;
    }

    public boolean isCtsProfileMatch() {
        return ctsProfileMatch;
    }
}
