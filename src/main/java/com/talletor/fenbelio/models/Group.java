/*
 * Holds one catalogue grouping and lets it cross Android parcels, with Gson's SerializedName
 * mapping the CategoryId and ProviderCategoryName keys onto Id and Name. The parcel carries the
 * ten scalar fields in one fixed order. The Images, Category and SubCategories lists are not
 * written to it, so a copy rebuilt through CREATOR has them null. CategoryComparator orders groups
 * by DisplayOrder.
 */
package com.talletor.fenbelio.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class Group implements Parcelable {

    /**
     * Gson fills this from the CategoryId key rather than from a key named Id.
     */
    @SerializedName("CategoryId")
    private String Id;

    private String ParentId;

    @SerializedName("ProviderCategoryName")
    private String Name;

    private String Desc;

    private int DisplayOrder;

    private String MetaKeywords;

    private String MetaDescription;

    private String MetaTitle;

    private int GroupID;

    private String GroupName;

    /**
     * Nested list in which each inner list is one set of Images; it is neither written to nor read
     * from the parcel.
     */
    private List<List<Images>> Images;

    private List<Category> Category;

    private List<SubCategories> SubCategories;

    /**
     * Android looks up this static field by name to rebuild Group objects from a parcel.
     */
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

    /**
     * Reads fields in exactly the order writeToParcel writes them. Values are taken by position,
     * so adding or moving a field on only one side shifts every later value into the wrong field.
     */
    public Group(Parcel in) {
        Id = in.readString();
        ParentId = in.readString();
        Name = in.readString();
        Desc = in.readString();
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
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static Creator<Group> getCREATOR() {
        return CREATOR;
    }

    public List<Category> getCategory() {
        return Category;
    }

    public String getDesc() {
        return Desc;
    }

    public int getDisplayOrder() {
        return DisplayOrder;
    }

    public int getGroupID() {
        return GroupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getId() {
        return Id;
    }

    public List<List<Images>> getImages() {
        return Images;
    }

    public String getMetaDescription() {
        return MetaDescription;
    }

    public String getMetaKeywords() {
        return MetaKeywords;
    }

    public String getMetaTitle() {
        return MetaTitle;
    }

    public String getName() {
        return Name;
    }

    public String getParentId() {
        return ParentId;
    }

    public List<SubCategories> getSubCategories() {
        return SubCategories;
    }

    public void setCategory(List<Category> category) {
        Category = category;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public void setDisplayOrder(int displayOrder) {
        DisplayOrder = displayOrder;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImages(List<List<Images>> images) {
        Images = images;
    }

    public void setMetaDescription(String metaDescription) {
        MetaDescription = metaDescription;
    }

    public void setMetaKeywords(String metaKeywords) {
        MetaKeywords = metaKeywords;
    }

    public void setMetaTitle(String metaTitle) {
        MetaTitle = metaTitle;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public void setSubCategories(List<SubCategories> subCategories) {
        SubCategories = subCategories;
    }

    /**
     * Sorts groups ascending by DisplayOrder. Integer.compare avoids the overflow that subtracting
     * two large ints could give. For example, orders 3 and 1 compare positive, so the group with 1
     * comes first. Equal orders compare 0, so a stable sort keeps their input order.
     */
    public static class CategoryComparator implements Comparator<Group> {

        @Override
        public int compare(Group group1, Group group2) {
            return Integer.compare(group1.getDisplayOrder(), group2.getDisplayOrder());
        }
    }
}
