/*
 * Request wrapper holding an ApiKey, a Gson JsonObject of ApiParameters and a Content string, all
 * marked @Expose for Gson and set through setters. It is Parcelable, but only the two strings
 * cross a Parcel.
 */
package com.talletor.member.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class BinRequestModel extends Request implements Parcelable {

    public static final Creator<BinRequestModel> CREATOR = new Creator<BinRequestModel>() {
        @Override
        public BinRequestModel createFromParcel(Parcel in) {
            return new BinRequestModel(in);
        }

        @Override
        public BinRequestModel[] newArray(int size) {
            return new BinRequestModel[size];
        }
    };
    @Expose
    public String ApiKey;
    @Expose
    public JsonObject ApiParameters;
    @Expose
    public String Content;


    public BinRequestModel() {
    }

    /**
     * ApiParameters is neither read here nor written in writeToParcel, so a copy rebuilt from a
     * Parcel has it null; the two strings travel ApiKey first, then Content.
     */
    public BinRequestModel(Parcel in) {
        ApiKey = in.readString();
        Content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ApiKey);
        dest.writeString(Content);
    }

    public void setApiKey(String apiKey) {
        ApiKey = apiKey;
    }

    public void setApiParameters(JsonObject apiParameters) {
        ApiParameters = apiParameters;
    }

    public void setContent(String content) {
        Content = content;
    }
}
