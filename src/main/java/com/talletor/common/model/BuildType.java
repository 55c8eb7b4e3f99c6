/*
 * Groups three ClientKeys sets under the names UAT, QA and PRO and exposes each through a getter.
 * Each ClientKeys holds five strings, a program id and four client values. It flattens them to a
 * Parcel in a fixed order that its constructor reads back.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildType implements Parcelable
{

    /**
     * One set per name; a getter returns null when its set has not been assigned.
     */
    public ClientKeys UAT;
    public ClientKeys QA;
    public ClientKeys PRO;

    public BuildType(Parcel in)
    {
    }

    public static final Creator<BuildType> CREATOR = new Creator<BuildType>()
    {
        @Override
        public BuildType createFromParcel(Parcel in)
        {
            return new BuildType(in);
        }

        @Override
        public BuildType[] newArray(int size)
        {
            return new BuildType[size];
        }
    };

    public ClientKeys getUAT()
    {
        return UAT;
    }

    public ClientKeys getQA()
    {
        return QA;
    }

    public ClientKeys getPRO()
    {
        return PRO;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

    }

    /**
     * Key set for one of the names above; every value is a string and may be null.
     */
    public static class ClientKeys implements Parcelable
    {
        public String PROGRAM_ID;
        public String CLIENT_ID;
        public String CLIENT_SECRET;
        public String CLIENT_KEY;
        public String CLIENT_ENCRYPTION_KEY;

        public ClientKeys(Parcel in)
        {
            // Read in the order PROGRAM_ID, CLIENT_ID, CLIENT_SECRET, CLIENT_KEY,
            // CLIENT_ENCRYPTION_KEY, the same order writeToParcel uses; changing only one side
            // would put each value in the wrong field.
            PROGRAM_ID = in.readString();
            CLIENT_ID = in.readString();
            CLIENT_SECRET = in.readString();
            CLIENT_KEY = in.readString();
            CLIENT_ENCRYPTION_KEY = in.readString();
        }

        public static final Creator<ClientKeys> CREATOR = new Creator<ClientKeys>()
        {
            @Override
            public ClientKeys createFromParcel(Parcel in)
            {
                return new ClientKeys(in);
            }

            @Override
            public ClientKeys[] newArray(int size)
            {
                return new ClientKeys[size];
            }
        };

        public String getProgramId()
        {
            return PROGRAM_ID;
        }

        public String getClientId()
        {
            return CLIENT_ID;
        }

        public String getClientSecrete()
        {
            return CLIENT_SECRET;
        }

        public String getClientKey()
        {
            return CLIENT_KEY;
        }

        public String getClientEncryptionKey()
        {
            return CLIENT_ENCRYPTION_KEY;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // A null string is written as null and read back as null by readString, so unset
            // values survive the round trip.
            dest.writeString(PROGRAM_ID);
            dest.writeString(CLIENT_ID);
            dest.writeString(CLIENT_SECRET);
            dest.writeString(CLIENT_KEY);
            dest.writeString(CLIENT_ENCRYPTION_KEY);
        }
    }
}
