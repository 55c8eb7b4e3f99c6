/*
 * Wraps an API call for the networking layer: a key, a content string and a JSON parameter object.
 * All three fields are marked @Expose for Gson. Instances are built with the no-argument
 * constructor and filled in through the setters. Only ApiKey and Content are carried through a
 * Parcel.
 */
package com.talletor.partners.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class WrapRequest extends Request implements Parcelable {
    @Expose
    public String ApiKey;
    @Expose
    public String Content;

    /**
     * This field is not written in writeToParcel or read in the Parcel constructor. A copy rebuilt
     * from a Parcel therefore has it set to null.
     */
    @Expose
    public JsonObject ApiParameters;

    /**
     * Used when building a request in code; the fields stay null until the setters run.
     */
    public WrapRequest() {
    }

    public void setApiKey(String key) {
        ApiKey = key;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setApiParameters(JsonObject jsonObject) {
        ApiParameters = jsonObject;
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

    /**
     * Reads ApiKey then Content, the same order writeToParcel uses.
     */
    public WrapRequest(Parcel in) {
        ApiKey = in.readString();
        Content = in.readString();
    }

    public static final Creator<WrapRequest> CREATOR = new Creator<WrapRequest>() {
        @Override
        public WrapRequest createFromParcel(Parcel in) {
            return new WrapRequest(in);
        }

        @Override
        public WrapRequest[] newArray(int size) {
            return new WrapRequest[size];
        }
    };
}
