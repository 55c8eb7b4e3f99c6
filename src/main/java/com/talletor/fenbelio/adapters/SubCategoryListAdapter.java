/*
 * Presents one SubCategories object as a single-group expandable list. The group row shows its
 * name with a plus or minus icon, and each child row shows the name of one entry from its
 * getSubCategories() list. Counts, items and views are read from the held object on every call, so
 * changes to it appear once the list is refreshed. Rows are recycled through convertView, and a
 * layout is inflated only when no row is passed in.
 */
package com.talletor.fenbelio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.centrewardz.R;
import com.talletor.fenbelio.models.SubCategories;

class SubCategoryListAdapter extends BaseExpandableListAdapter {
    /**
     * Used only to get the layout inflater. The constructor takes a FragmentActivity and stores it
     * here.
     */
    public Context context;
    public SubCategories subCategory;

    public SubCategoryListAdapter(FragmentActivity context,
                           SubCategories subCategory) {
        this.context = context;
        this.subCategory = subCategory;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is ignored because only group 0 exists. childPosition indexes straight
        // into the sub category list, so child 2 is getSubCategories().get(2).
        return this.subCategory.getSubCategories().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions double as IDs, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SubCategories subCategories =
                this.subCategory.getSubCategories().get(childPosition);
        String name = subCategories.getName();

        // A recycled row already holds the inflated layout, so only a fresh row is inflated. The
        // text is set in both cases because a recycled row still shows the name of its previous
        // item.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.merchandise_list_2, null);
        }
        TextView item = convertView.findViewById(R.id.tvItem);
        item.setText(name);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.subCategory.getSubCategories().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.subCategory;
    }

    // The adapter always shows a single group: the sub category itself
    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = this.subCategory.getName();
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.merchandise_list_1, null);
        }
        TextView listHeader = convertView.findViewById(R.id.tvSubCategory);
        ImageView ivReward = convertView.findViewById(R.id.ivSubExpand);
        listHeader.setText(headerTitle);

        // The icon follows the expansion state each time the header is drawn: minus while open,
        // plus while closed.
        if (isExpanded)
            ivReward.setImageResource(R.drawable.ic_minus_symbol);
        else
            ivReward.setImageResource(R.drawable.ic_plus_symbol);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
