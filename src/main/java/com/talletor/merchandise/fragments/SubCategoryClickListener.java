/*
 * Handles a tap on a subcategory in the category list. It records an analytics event with the
 * group's id and name, then opens a ProductListFragment for that subcategory in the activity's
 * fragment container. The owning fragment is reached through the GetCategoriesList object passed
 * to the constructor. Nothing happens while that fragment is detached from an activity.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.CategoryListAdapter;
import com.talletor.merchandise.models.Group;

public final class SubCategoryClickListener implements CategoryListAdapter.onChildClick {
    public final ProductCategoryFragment.GetCategoriesList categoriesList;

    @Override
    public final void onSubCategoryClick(Group group) {
        if (categoriesList.fragment.getActivity() != null) {
            Fragment fragment = categoriesList.fragment;
            String id = group.getId();
            String name = group.getName();
            // The event label has the form $categoryId:<id>$CATEGORY_NAME:<name>, so id 12 with
            // name Shirts gives $categoryId:12$CATEGORY_NAME:Shirts.
            MatomoUtils.trackEvent((BaseActivity) fragment.getActivity(), "", "$categoryId:" + id + "$" + "CATEGORY_NAME" + ":" + name, "SUCCESS", "MERCHANDISE", "SUBCATEGORY");
            ProductListFragment productListFragment = new ProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subCategoryId", group.getId());
            productListFragment.setArguments(bundle);
            ((MerchandiseActivity) categoriesList.fragment.getActivity()).addFragment(productListFragment, R.id.fragmentContainer, true);
        }
    }

    public SubCategoryClickListener(ProductCategoryFragment.GetCategoriesList categoriesList) {
        this.categoriesList = categoriesList;
    }
}
