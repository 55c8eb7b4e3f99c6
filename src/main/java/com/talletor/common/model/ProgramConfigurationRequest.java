/*
 * Carries one version string as a Request subclass that can also be flattened into a Parcel and
 * rebuilt from one through CREATOR.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class ProgramConfigurationRequest extends Request  implements Parcelable {

    @Expose
    public String CurrentVersion;

    /**
     * Leaves CurrentVersion null until setCurrentVersion is called.
     */
    public ProgramConfigurationRequest() {}

    public ProgramConfigurationRequest(Parcel in) {
        CurrentVersion = in.readString();
    }

    public static final Creator<ProgramConfigurationRequest> CREATOR = new Creator<ProgramConfigurationRequest>() {
        @Override
        public ProgramConfigurationRequest createFromParcel(Parcel in) {
            return new ProgramConfigurationRequest(in);
        }

        @Override
        public ProgramConfigurationRequest[] newArray(int size) {
            return new ProgramConfigurationRequest[size];
        }
    };

    public void setCurrentVersion(String currentVersion) {
        CurrentVersion = currentVersion;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CurrentVersion);
    }
}
