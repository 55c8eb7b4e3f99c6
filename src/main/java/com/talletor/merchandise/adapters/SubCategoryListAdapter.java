/*
 * Presents one category as an expandable list with a single group. The group row shows the
 * category name with a plus or minus icon for its collapsed or expanded state, and the child rows
 * show the names of its subcategories. Group and child ids are simply their positions, and
 * hasStableIds returns false.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.centrewardz.R;
import com.talletor.merchandise.models.SubCategories;

class SubCategoryListAdapter extends BaseExpandableListAdapter {
   public SubCategories category;
   public Context context;

   public SubCategoryListAdapter(FragmentActivity context, SubCategories category) {
      this.context = context;
      this.category = category;
   }

   /**
    * groupPosition is ignored because there is only one group; children index directly into
    * getSubCategories().
    */
   public Object getChild(int groupPosition, int childPosition) {
      return this.category.getSubCategories().get(childPosition);
   }

   public long getChildId(int groupPosition, int childPosition) {
      return childPosition;
   }

   public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      String name = this.category.getSubCategories().get(childPosition).getName();
      View view = convertView;
      // A recycled view is reused as it is; a new one is inflated with no parent, so the layout's
      // root layout params are not applied.
      if(convertView == null) {
         view = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.merchandise_list_2, null);
      }

      ((TextView)view.findViewById(R.id.tvItem)).setText(name);
      return view;
   }

   public int getChildrenCount(int groupPosition) {
      return this.category.getSubCategories().size();
   }

   public Object getGroup(int groupPosition) {
      return this.category;
   }

   public int getGroupCount() {
      // Fixed at one, so every groupPosition the list passes is 0, and getGroup always returns the
      // category itself.
      return 1;
   }

   public long getGroupId(int groupPosition) {
      return groupPosition;
   }

   public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      String name = this.category.getName();
      View view = convertView;
      if(convertView == null) {
         view = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.merchandise_list_1, null);
      }

      TextView tvSubCategory = view.findViewById(R.id.tvSubCategory);
      ImageView ivSubExpand = view.findViewById(R.id.ivSubExpand);
      tvSubCategory.setText(name);
      // The icon is set from isExpanded on every call, so a recycled group view never keeps an
      // outdated symbol.
      if(isExpanded) {
         ivSubExpand.setImageResource(R.drawable.ic_minus_symbol);
      } else {
         ivSubExpand.setImageResource(R.drawable.ic_plus_symbol);
      }

      return view;
   }

   public boolean hasStableIds() {
      return false;
   }

   public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }
}
