/*
 * Feeds a two-level category list: groups are top categories, and each child is either a plain
 * text row for a subcategory with no children or a nested ExpandableListView showing that
 * subcategory's own children. getChildType tells the list which of the two a child is, so recycled
 * views are only offered back to the matching branch of getChildView. Nested lists are measured to
 * the parent's width and at most twice the screen height, allow one expanded group at a time, and
 * send child clicks to CategoryChildClickListener built with this adapter.
 */
package com.talletor.fenbelio.adapters;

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

import com.centrewardz.R;
import com.talletor.fenbelio.models.Group;
import com.talletor.fenbelio.models.SubCategories;
import app.fenbelio.listeners.CategoryChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends BaseExpandableListAdapter{

    public FragmentActivity activity;

    public interface onChildClick
    {
        void openProductList(Group child);
    }

    /**
     * The groups list is kept by reference, not copied, so changes made by the caller show up on
     * the next call.
     */
    public List<Group> groups;
    public onChildClick listener;
    /**
     * Set again on each getChildView call to the current group's subcategories; it holds whichever
     * group was built last.
     */
    public List<SubCategories> subCategories;
    /**
     * Read once in the constructor; used as the limit when measuring nested lists.
     */
    public int screenHeight;
    

    //constructor of our ExpandableListAdapter
    public CategoryListAdapter(FragmentActivity activity, ArrayList<Group> groups)
    {
        this.activity = activity;
        this.groups = groups;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        
        // Full display height in pixels, as the default display reported it when the adapter was
        // created.
        screenHeight = displaymetrics.heightPixels;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Returns a SubCategories item; the group's list must be non-null here, unlike in
        // getChildrenCount.
        return groups.get(groupPosition).getSubCategories().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the group, so a child's id changes when the list above it
        // changes.
        return childPosition;
    }

    @Override
    public View getChildView(
            final int groupPosition,
            final int childPosition,
            boolean isLastChild,
            View convertView,
            final ViewGroup parent) {

        String title;
        subCategories = groups.get( groupPosition ).getSubCategories();

        // A subcategory with no children of its own becomes a text row; otherwise it becomes a
        // nested list.
        if ( subCategories.get(childPosition).getSubCategories().isEmpty() )
        {
            title = subCategories.get(childPosition).getName();
            // A recycled view reaches this branch only when getChildType gave 0, so it is already
            // a merchandise_list_2 row.
            if ( convertView == null )
            {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.merchandise_list_2, null);
            }
            ((TextView) convertView.findViewById( R.id.tvItem)).setText(title);

            return convertView; 
        }
        else
        {
            // A new nested list is built on every call and convertView is never reused here.
            ExpandableListView exView = new ExpandableListView(activity){
                @Override
                public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

                    // Width is forced to the parent's measured width; the height mode is AT_MOST,
                    // so with a 1920-pixel screen the nested list can be up to 3840 pixels tall.
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec( parent.getMeasuredWidth(), MeasureSpec.EXACTLY);
                    //Twice the screen height is the max height we can set for the child expandable list
                    heightMeasureSpec= MeasureSpec.makeMeasureSpec( screenHeight * 2, MeasureSpec.AT_MOST );
                    setMeasuredDimension( widthMeasureSpec, heightMeasureSpec );
                    super.onMeasure( widthMeasureSpec, heightMeasureSpec );
                }
            };

            exView.setAdapter(new SubCategoryListAdapter(activity, subCategories.get(childPosition) ));
            exView.setGroupIndicator(null);
            exView.setDivider(null);

            exView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
            {
                // Remembers the open group so that expanding another one collapses it, leaving at
                // most one group open.
                private int expandedGroup = -1;
                @Override
                public void onGroupExpand(int groupPosition)
                {
                    if(groupPosition != expandedGroup){
                        exView.collapseGroup(expandedGroup);
                    }
                    expandedGroup = groupPosition;
                }
            });

            // Each nested list gets the child position of the row holding it, so clicks inside it
            // can be tied back to that subcategory.
            exView.setOnChildClickListener(new CategoryChildClickListener(this, childPosition, 0));
            return exView;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildTypeCount() {
        // Matches the two kinds of child view that getChildType returns.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // A text row (0) or a nested list (1), as getChildView builds them.
        return groups.get(groupPosition).getSubCategories().get(childPosition).getSubCategories().isEmpty() ? 0 : 1;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // A group with null subcategories reports no children.
        if ( groups.get(groupPosition).getSubCategories() != null )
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
    public long getGroupId(int groupPosition) {
        // Group ids are positions, as with children.
        return groupPosition;
    }

    @Override
    public View getGroupView(
            int groupPosition,
            boolean isExpanded,
            View convertView,
            ViewGroup parent) {

        String headerTitle = groups.get(groupPosition).getName();
        ImageView imageView;

        if ( convertView == null )
        {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; existing rows are reused when convertView is given.
            convertView = inflater.inflate(R.layout.merchandise_group, null);
        }

        ((TextView) convertView.findViewById( R.id.tvCategory)).setText( headerTitle );

        imageView = convertView.findViewById(R.id.ivCategoryExpand);

        // The arrow shows the group's current expanded state and is set again each time the row is
        // bound.
        if ( isExpanded )
            imageView.setImageResource( R.drawable.ic_uparrow );
        else
            imageView.setImageResource( R.drawable.ic_downarrow );
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
