/*
 * Request body for fetching static content. It is built empty, filled through setters, serialized
 * by Gson, and also parcelable. All eight fields are strings and are parcelled in declaration
 * order, and the Parcel constructor reads them back in the same sequence.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talletor.networking.request.Request;

public class StaticContentRequestModel extends Request implements Parcelable {

    @Expose
    public String programId;
    @Expose
    public String shortName;
    @Expose
    public String Lang;
    @Expose
    public String Type;
    @Expose
    @SerializedName("url")
    public String UrlName;
    @Expose
    public String sourceType;
    @Expose
    public String Status;
    public String contentType;

    /**
     * All fields start null. Callers fill only the ones they need through the setters below.
     */
    public StaticContentRequestModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.programId);
        dest.writeString(this.shortName);
        dest.writeString(this.Lang);
        dest.writeString(this.Type);
        dest.writeString(this.UrlName);
        dest.writeString(this.sourceType);
        dest.writeString(this.Status);
        dest.writeString(this.contentType);
    }

    /**
     * The order must stay aligned with writeToParcel. The Parcel holds eight consecutive strings
     * with nothing to mark which is which, so a mismatch silently swaps values.
     */
    public StaticContentRequestModel(Parcel in) {
        this.programId = in.readString();
        this.shortName = in.readString();
        this.Lang = in.readString();
        this.Type = in.readString();
        this.UrlName = in.readString();
        this.sourceType = in.readString();
        this.Status = in.readString();
        this.contentType = in.readString();
    }

    public static final Creator<StaticContentRequestModel> CREATOR = new Creator<StaticContentRequestModel>() {
        @Override
        public StaticContentRequestModel createFromParcel(Parcel source) {
            return new StaticContentRequestModel(source);
        }

        @Override
        public StaticContentRequestModel[] newArray(int size) {
            return new StaticContentRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUrlName(String urlName) {
        UrlName = urlName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
