/*
 * Describes a catalog category: ids, name, description, a display order, meta text, a numeric
 * group id and name, plus nested image lists and subcategories. The parcel carries the ten scalar
 * fields from Id through GroupName in a fixed order that the Parcel constructor repeats.
 * CategoryComparator sorts groups by DisplayOrder, lowest first.
 */
package com.talletor.merchandise.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;
import java.util.List;

public class Group implements Parcelable {
    private String Id;
    private String ParentId;
    private String Name;
    private String Desc;
    private int DisplayOrder;
    private String MetaKeywords;
    private String MetaDescription;
    private String MetaTitle;
    private int GroupID;
    private String GroupName;
    /**
     * A list of lists, each inner list holding Images entries; getImages returns this field
     * itself.
     */
    private List<List<Images>> Images;
    private List<SubCategories> SubCategories;

    public Group(Parcel in) {
        Id = in.readString();
        ParentId = in.readString();
        Name = in.readString();
        Desc = in.readString();
        // DisplayOrder and GroupID are ints written with writeInt, and the read and write
        // sequences must stay aligned field for field.
        DisplayOrder = in.readInt();
        MetaKeywords = in.readString();
        MetaDescription = in.readString();
        MetaTitle = in.readString();
        GroupID = in.readInt();
        GroupName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(ParentId);
        dest.writeString(Name);
        dest.writeString(Desc);
        dest.writeInt(DisplayOrder);
        dest.writeString(MetaKeywords);
        dest.writeString(MetaDescription);
        dest.writeString(MetaTitle);
        dest.writeInt(GroupID);
        dest.writeString(GroupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    public List<List<Images>> getImages() {
        return Images;
    }

    public List<SubCategories> getSubCategories() {
        return SubCategories;
    }

    public String getDesc() {
        return Desc;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    /**
     * Compares with Integer.compare on DisplayOrder, so lower values sort first: orders 3, 1, 2
     * sort to 1, 2, 3. Equal orders compare as 0, which leaves their relative order to the sort
     * algorithm.
     */
    public static class CategoryComparator implements Comparator<Group> {
        @Override
        public int compare(Group data1, Group data2) {
            return Integer.compare(data1.getDisplayOrder(), data2.getDisplayOrder());
        }
    }
}
