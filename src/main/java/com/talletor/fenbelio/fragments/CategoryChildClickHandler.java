/*
 * Opens the product list for a tapped child category. It builds a ProductListFragment from the
 * group's id and asks the host activity to place it in the fragment container, passing true as the
 * third argument to addFragment.
 */
package com.talletor.fenbelio.fragments;

import com.centrewardz.R;
import com.talletor.fenbelio.activities.CompareAndBuyActivity;
import com.talletor.fenbelio.adapters.CategoryListAdapter;
import com.talletor.fenbelio.models.Group;

public final class CategoryChildClickHandler implements CategoryListAdapter.onChildClick {

    public final ProductCategoryFragment.GetCategoriesList listener;

    public CategoryChildClickHandler(ProductCategoryFragment.GetCategoriesList listener) {
        this.listener = listener;
    }

    @Override
    public void openProductList(Group child) {
        // A detached fragment has no activity, so the tap is ignored. When attached, the host must
        // be a CompareAndBuyActivity or the cast throws.
        if (listener.fragment.getActivity() != null) {
            ProductListFragment fragment = new ProductListFragment(child.getId());
            ((CompareAndBuyActivity)listener.fragment.getActivity()).addFragment(fragment,
                    R.id.fragmentContainer,
                    true);
        }
    }
}
