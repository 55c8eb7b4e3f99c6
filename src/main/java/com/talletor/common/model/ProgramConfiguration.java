/*
 * Holds program-level configuration, with nested parcelable types for version data, per-module
 * key/value settings, thresholds and banners. One shared instance lives in a static field and is
 * created lazily by getInstance, so code that reads it there sees whatever values were last stored
 * on that one object. Each Parcelable here pairs a Parcel constructor with a writeToParcel that
 * lists fields in the same order. Each also exposes a CREATOR that sends reads back to that
 * constructor.
 */
package com.talletor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProgramConfiguration implements Parcelable {

    public String ProgramType;
    public String ProgramDescription;
    public String EncryptionType;
    public String ProgramId;
    public String ProgramName;
    public String Description;
    public String ProgramCode;
    public String CreatedDate;
    public String OrderProgramCode;
    public Version Version;
    public ArrayList<ProgramModuleConfigs> ProgramModuleConfigs;
    public ArrayList<String> ProgramBins;
    public double RedemptionPointRate;
    /**
     * Backing field for getInstance. Objects built by the Parcel constructor are separate from it,
     * so unparcelling never replaces the shared instance.
     */
    private static ProgramConfiguration programConfiguration;

    /**
     * Leaves every field at its default: strings, Version and lists are null, and
     * RedemptionPointRate is 0.0.
     */
    public ProgramConfiguration() {}

    /**
     * Creates the shared object on the first call and returns that same object afterwards. Its
     * fields stay at their defaults until something sets them.
     */
    public static ProgramConfiguration getInstance() {
        if (programConfiguration == null) {
            programConfiguration = new ProgramConfiguration();
        }
        return programConfiguration;
    }

    // Version and ProgramModuleConfigs are not parcelled
    public ProgramConfiguration(Parcel in) {
        ProgramType = in.readString();
        ProgramDescription = in.readString();
        EncryptionType = in.readString();
        ProgramId = in.readString();
        ProgramName = in.readString();
        Description = in.readString();
        ProgramCode = in.readString();
        CreatedDate = in.readString();
        OrderProgramCode = in.readString();
        // The double sits between the strings and the bin list, matching its position in
        // writeToParcel. Moving it on one side only would misread every later value.
        RedemptionPointRate = in.readDouble();
        // Rebuilds the bin list as strings. A list that was written as null reads back as null.
        ProgramBins = in.createStringArrayList();
    }

    public static final Creator<ProgramConfiguration> CREATOR = new Creator<ProgramConfiguration>() {
        @Override
        public ProgramConfiguration createFromParcel(Parcel in) {
            return new ProgramConfiguration(in);
        }

        @Override
        public ProgramConfiguration[] newArray(int size) {
            return new ProgramConfiguration[size];
        }
    };

    /**
     * Returns the stored list itself rather than a copy, so changes made by callers show through
     * this object.
     */
    public ArrayList<ProgramModuleConfigs> getProgramModuleConfigs() {
        return ProgramModuleConfigs;
    }

    public void setProgramModuleConfigs(ArrayList<ProgramModuleConfigs> programModuleConfigs) {
        ProgramModuleConfigs = programModuleConfigs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Version getVersion() {
        return Version;
    }

    public double getRedemptionPointRate() {
        return RedemptionPointRate;
    }

    public void setRedemptionPointRate(double redemptionPointRate) {
        RedemptionPointRate = redemptionPointRate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ProgramType);
        parcel.writeString(ProgramDescription);
        parcel.writeString(EncryptionType);
        parcel.writeString(ProgramId);
        parcel.writeString(ProgramName);
        parcel.writeString(Description);
        parcel.writeString(ProgramCode);
        parcel.writeString(CreatedDate);
        parcel.writeString(OrderProgramCode);
        parcel.writeDouble(RedemptionPointRate);
        parcel.writeStringList(ProgramBins);
    }

    /**
     * Version and update-control data: four strings followed by two flags. Both read and write put
     * the flag bytes after the strings, with IsForceUpdate before IsDownTime.
     */
    public static class Version implements Parcelable {
        public String CurrentVersion;
        public String ForceUpdateVersion;
        public String Message;
        public String DeviceType;
        public boolean IsForceUpdate;
        public boolean IsDownTime;

        public Version(Parcel in) {
            CurrentVersion = in.readString();
            ForceUpdateVersion = in.readString();
            Message = in.readString();
            DeviceType = in.readString();
            // Each flag is stored as one byte, and any non-zero value reads back as true.
            IsForceUpdate = in.readByte() != 0;
            IsDownTime = in.readByte() != 0;
        }

        public static final Creator<Version> CREATOR = new Creator<Version>() {
            @Override
            public Version createFromParcel(Parcel in) {
                return new Version(in);
            }

            @Override
            public Version[] newArray(int size) {
                return new Version[size];
            }
        };

        public boolean isDownTime() {
            return IsDownTime;
        }

        public String getMessage() {
            return Message;
        }

        public boolean isForceUpdate() {
            return IsForceUpdate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(CurrentVersion);
            dest.writeString(ForceUpdateVersion);
            dest.writeString(Message);
            dest.writeString(DeviceType);
            dest.writeByte((byte) (IsForceUpdate ? 1 : 0));
            dest.writeByte((byte) (IsDownTime ? 1 : 0));
        }
    }

    /**
     * One module setting made of ModuleId, ModuleName, ConfigKey and ConfigValue, all parcelled as
     * strings in that order.
     */
    public static class ProgramModuleConfigs implements Parcelable {
        public String ModuleId;
        public String ModuleName;
        public String ConfigKey;
        public String ConfigValue;

        public ProgramModuleConfigs(Parcel in) {
            ModuleId = in.readString();
            ModuleName = in.readString();
            ConfigKey = in.readString();
            ConfigValue = in.readString();
        }

        public static final Creator<ProgramModuleConfigs> CREATOR = new Creator<ProgramModuleConfigs>() {
            @Override
            public ProgramModuleConfigs createFromParcel(Parcel in) {
                return new ProgramModuleConfigs(in);
            }

            @Override
            public ProgramModuleConfigs[] newArray(int size) {
                return new ProgramModuleConfigs[size];
            }
        };

        public String getConfigValue() {
            return ConfigValue;
        }

        public String getConfigKey() {
            return ConfigKey;
        }

        public String getModuleId() {
            return ModuleId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ModuleId);
            dest.writeString(ModuleName);
            dest.writeString(ConfigKey);
            dest.writeString(ConfigValue);
        }
    }

    /**
     * A threshold with a type, a description and an int Value. Value is primitive, so it has no
     * null marker and is always parcelled as a plain int after the two strings.
     */
    public static class ProgramThresholds implements Parcelable {
        public String ThresholdType;
        public String Description;
        public int Value;

        public ProgramThresholds(Parcel in) {
            ThresholdType = in.readString();
            Description = in.readString();
            Value = in.readInt();
        }

        public static final Creator<ProgramThresholds> CREATOR = new Creator<ProgramThresholds>() {
            @Override
            public ProgramThresholds createFromParcel(Parcel in) {
                return new ProgramThresholds(in);
            }

            @Override
            public ProgramThresholds[] newArray(int size) {
                return new ProgramThresholds[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ThresholdType);
            dest.writeString(Description);
            dest.writeInt(Value);
        }
    }

    public String getProgramCode() {
        return ProgramCode;
    }

    public void setProgramCode(String programCode) {
        ProgramCode = programCode;
    }

    /**
     * Banner entry with a category code, an image URL and an optional nested action, parcelled in
     * that order.
     */
    public static class Banners implements Parcelable{
        public String BannerCategoryCode;
        public String BannerURL;
        public BannerAction BannerAction;

        public Banners(Parcel in) {
            BannerCategoryCode = in.readString();
            BannerURL = in.readString();
            // The field has the same name as its type. BannerAction.class is a class literal, so
            // it resolves to the nested class and supplies that class's loader to readParcelable.
            BannerAction = in.readParcelable(BannerAction.class.getClassLoader());
        }

        public static final Creator<Banners> CREATOR = new Creator<Banners>() {
            @Override
            public Banners createFromParcel(Parcel in) {
                return new Banners(in);
            }

            @Override
            public Banners[] newArray(int size) {
                return new Banners[size];
            }
        };

        public String getBannerURL() {
            return BannerURL;
        }

        public BannerAction getBannerAction() {
            return BannerAction;
        }

        public String getBannerCategoryCode() {
            return BannerCategoryCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(BannerCategoryCode);
            dest.writeString(BannerURL);
            // writeParcelable records the concrete class before the content. A null action is
            // written as a null marker, which readParcelable turns back into null.
            dest.writeParcelable(BannerAction, flags);
        }

        /**
         * An action as a Code and a Value string, parcelled in that order.
         */
        public static class BannerAction implements Parcelable{
            public String Code;
            public String Value;

            public BannerAction(Parcel in) {
                Code = in.readString();
                Value = in.readString();
            }

            public static final Creator<BannerAction> CREATOR = new Creator<BannerAction>() {
                @Override
                public BannerAction createFromParcel(Parcel in) {
                    return new BannerAction(in);
                }

                @Override
                public BannerAction[] newArray(int size) {
                    return new BannerAction[size];
                }
            };

            public String getValue() {
                return Value;
            }

            public String getCode() {
                return Code;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Code);
                dest.writeString(Value);
            }
        }
    }
}
