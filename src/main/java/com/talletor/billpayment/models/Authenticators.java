/*
 * Describes one input parameter: its regex, error text, data type, optional flag, sequence and a
 * nested list of ListOfValues, all marked for Gson with @Expose. Instances cross Android component
 * boundaries as Parcels. writeToParcel emits nine strings and then the typed list, and the Parcel
 * constructor reads them back in that same sequence. EncryptionRequired and Value have setters,
 * though every field is also public.
 */
package com.talletor.billpayment.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Authenticators implements Parcelable
{
    /**
     * Flags such as IsOptional and EncryptionRequired are kept as strings, so checks on them
     * compare text rather than test a boolean.
     */
    @Expose
    public String IsOptional;
    @Expose
    public String Regex;
    @Expose
    public String ParameterName;
    @Expose
    public String DataType;
    @Expose
    public String ErrorMessage;
    @Expose
    public String Sequence;
    @Expose
    public String EncryptionRequired;
    @Expose
    public String UserInput;
    /**
     * Parcelled as a typed list after all nine strings. It comes back null if a null list was
     * written.
     */
    @Expose
    public ArrayList<ListOfValues> listOfValues;

    @Expose
    public String Value;

    /**
     * Stores each argument as given, with no validation. The list reference is kept, not copied,
     * so later edits by the caller show up here.
     */
    public Authenticators(String IsOptional, String Regex, String ParameterName, String DataType, String ErrorMessage,
                          String Sequence, String EncryptionRequired, String UserInput, String Value,
                          ArrayList<ListOfValues> listOfValues)
    {
        this.IsOptional = IsOptional;
        this.Regex = Regex;
        this.ParameterName = ParameterName;
        this.DataType = DataType;
        this.ErrorMessage = ErrorMessage;
        this.Sequence = Sequence;
        this.EncryptionRequired = EncryptionRequired;
        this.UserInput = UserInput;
        this.Value = Value;
        this.listOfValues = listOfValues;
    }

    /**
     * Must read in writeToParcel's order: nine strings, then the list through
     * ListOfValues.CREATOR. A mismatch misaligns every later field.
     */
    public Authenticators(Parcel in)
    {
        IsOptional = in.readString();
        Regex = in.readString();
        ParameterName = in.readString();
        DataType = in.readString();
        ErrorMessage = in.readString();
        Sequence = in.readString();
        EncryptionRequired = in.readString();
        UserInput = in.readString();
        Value = in.readString();
        listOfValues = in.createTypedArrayList(ListOfValues.CREATOR);
    }

    public static final Creator<Authenticators> CREATOR = new Creator<Authenticators>() {
        @Override
        public Authenticators createFromParcel(Parcel in) {
            return new Authenticators(in);
        }

        @Override
        public Authenticators[] newArray(int size) {
            return new Authenticators[size];
        }
    };

    public String getDataType() {
        return DataType;
    }

    public String getEncryptionRequired() {
        return EncryptionRequired;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getIsOptional() {
        return IsOptional;
    }

    public ArrayList<ListOfValues> getListOfValues() {
        return listOfValues;
    }

    public String getParameterName() {
        return ParameterName;
    }

    public String getRegex() {
        return Regex;
    }

    public String getSequence() {
        return Sequence;
    }

    public String getUserInput() {
        return UserInput;
    }

    public String getValue() {
        return Value;
    }

    public void setEncryptionRequired(String encryptionRequired) {
        EncryptionRequired = encryptionRequired;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(IsOptional);
        dest.writeString(Regex);
        dest.writeString(ParameterName);
        dest.writeString(DataType);
        dest.writeString(ErrorMessage);
        dest.writeString(Sequence);
        dest.writeString(EncryptionRequired);
        dest.writeString(UserInput);
        dest.writeString(Value);
        // writeTypedList writes a -1 marker for a null list, and createTypedArrayList turns that
        // marker back into null.
        dest.writeTypedList(listOfValues);
    }
}
