/*
 * Drives an expandable list of category groups whose children are subcategories. A subcategory
 * with no subcategories of its own is drawn as a text row. One that has them is drawn as a nested
 * ExpandableListView backed by SubCategoryListAdapter, which measures itself against the parent's
 * width and a height bound taken from the screen. getChildType and getChildTypeCount split
 * children into these same two kinds, so a recycled text row is only handed back to the text
 * branch.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.fenbelio.listeners.CategoryChildClickListener;

import com.centrewardz.R;
import com.talletor.merchandise.models.Group;
import com.talletor.merchandise.models.SubCategories;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends BaseExpandableListAdapter {

    public FragmentActivity activity;
    public List<Group> groups;
    /**
     * Screen height in pixels, read once in the constructor and used to bound the height of nested
     * lists.
     */
    public int screenHeight;
    public CategoryListAdapter.onChildClick childClickListener;
    /**
     * Overwritten on each getChildView call with the current group's subcategories; the nested
     * list's adapter receives its own element, not this field.
     */
    public List<SubCategories> subCategories;

    public CategoryListAdapter(FragmentActivity activity, ArrayList<Group> groups) {
        this.activity = activity;
        this.groups = groups;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Has no null check; getChildrenCount returns 0 for a null subcategory list, so the list
        // never asks for a child of such a group.
        return groups.get(groupPosition).getSubCategories().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        // Whether this child has its own subcategories decides between a text row and a nested
        // list, the same test used in getChildType.
        subCategories = groups.get(groupPosition).getSubCategories();
        if (subCategories.get(childPosition).getSubCategories().isEmpty()) {
            String childText = subCategories.get(childPosition).getName();
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A view is inflated only when none is recycled; getChildType keeps nested lists
                // out of this branch.
                convertView = inflater.inflate(R.layout.merchandise_list_2, null);
            }
            TextView tvListChild = convertView.findViewById(R.id.tvItem);
            tvListChild.setText(childText);
        } else {

            // The nested branch ignores convertView and builds a new list on every call.
            ExpandableListView expandableList = new ExpandableListView(activity) {
                @Override
                public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Width is exactly the parent's measured width, and height may reach up to
                    // twice the screen height, e.g. 1920 px gives a bound of 3840 px, whatever
                    // spec the parent passed.
                    int width = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
                    int height = View.MeasureSpec.makeMeasureSpec(screenHeight * 2, View.MeasureSpec.AT_MOST);
                    setMeasuredDimension(width, height);
                    super.onMeasure(width, height);
                }
            };

            expandableList.setAdapter(new SubCategoryListAdapter(activity, subCategories.get(childPosition)));
            expandableList.setGroupIndicator(null);
            expandableList.setDivider(null);
            // Keeps only one nested group expanded at a time
            expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                // Starts at -1, meaning no nested group has been expanded yet.
                int currentPosition = -1;

                @Override
                public void onGroupExpand(int groupPosition) {
                    // Expanding group 4 while group 2 is open collapses 2; expanding the open
                    // group again collapses nothing.
                    if (groupPosition != currentPosition) {
                        expandableList.collapseGroup(currentPosition);
                    }
                    currentPosition = groupPosition;
                }
            });

            // The listener gets this adapter, the outer child position and the code 1.
            expandableList.setOnChildClickListener(new CategoryChildClickListener(this, childPosition, 1));
            convertView = expandableList;
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groups.get(groupPosition).getSubCategories() != null)
            return groups.get(groupPosition).getSubCategories().size();
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int childPosition) {
        // Group ids are simply positions, like child ids.
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.merchandise_group, null);
        }
        TextView tvGroup = convertView.findViewById(R.id.tvCategory);
        ImageView ivExpand = convertView.findViewById(R.id.ivCategoryExpand);
        tvGroup.setText(groups.get(groupPosition).getName());
        // The arrow points up for an expanded group and down for a collapsed one; it is set on
        // every call because the row view may be recycled.
        if (isExpanded) {
            ivExpand.setImageResource(R.drawable.ic_uparrow);
        } else {
            ivExpand.setImageResource(R.drawable.ic_downarrow);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildTypeCount() {
        // Must equal the number of distinct values getChildType can return.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // A text row (0) or a nested list (1), as getChildView builds them.
        return groups.get(groupPosition).getSubCategories().get(childPosition).getSubCategories().isEmpty() ? 0 : 1;
    }

    public interface onChildClick {
        void onSubCategoryClick(Group group);

    }

}
