/*
 * Builds a customer lookup request from three strings exposed to Gson: the request source, the
 * identification method and the value to match. A new instance starts with source "ANDROID",
 * method "CUSTOMERID" and a null value, so callers usually only call setValue; the other setters
 * override the defaults. All three strings are flattened to a Parcel and read back in the same
 * order.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.talletor.networking.request.Request;

public class CustomerDetailsRequest extends Request implements Parcelable
{

    @Expose
    public String requestSource = "ANDROID";

    /**
     * Field initializers run before any constructor body, so the Parcel constructor first sets
     * these defaults and then overwrites them with the values from the Parcel.
     * setCustomerIdentificationMethod replaces the default for a single request.
     */
    @Expose
    public String customerIdentificationMethod = getCustomerIdentification();

    @Expose
    public String value;

    public CustomerDetailsRequest()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written in the same order the Parcel constructor reads: source, method, then value.
        dest.writeString(requestSource);
        dest.writeString(customerIdentificationMethod);
        dest.writeString(value);
    }

    public CustomerDetailsRequest(Parcel in)
    {
        requestSource = in.readString();
        customerIdentificationMethod = in.readString();
        value = in.readString();
    }

    public static final Creator<CustomerDetailsRequest> CREATOR = new Creator<CustomerDetailsRequest>()
    {
        @Override
        public CustomerDetailsRequest createFromParcel(Parcel in)
        {
            return new CustomerDetailsRequest(in);
        }

        @Override
        public CustomerDetailsRequest[] newArray(int size)
        {
            return new CustomerDetailsRequest[size];
        }
    };

    /**
     * default customer identification method sent with the request
     */
    private String getCustomerIdentification()
    {
        return "CUSTOMERID";
    }

    public void setRequestSource(String requestSource)
    {
        this.requestSource = requestSource;
    }

    public void setCustomerIdentificationMethod(String customerIdentificationMethod)
    {
        this.customerIdentificationMethod = customerIdentificationMethod;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
