/*
 * Pairs a numeric city id with a city name and flattens both to a Parcel, the int first and then
 * the string, in the order the Parcel constructor reads them.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CityListModel implements Parcelable
{
    public int cityId;
    public String cityName;

    public CityListModel(Parcel in)
    {
        // readInt must come before readString to mirror writeToParcel. cityId is a primitive, so
        // it is never null, unlike cityName.
        cityId = in.readInt();
        cityName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(cityId);
        dest.writeString(cityName);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<CityListModel> CREATOR = new Creator<CityListModel>()
    {
        @Override
        public CityListModel createFromParcel(Parcel in)
        {
            return new CityListModel(in);
        }

        @Override
        public CityListModel[] newArray(int size)
        {
            return new CityListModel[size];
        }
    };

    public int getCityId()
    {
        return cityId;
    }

    public String getCityName()
    {
        return cityName;
    }
}
