package com.talletor.merchandise.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Requests the next page when the product list cannot scroll down any further.
 */
class ScrollPagingListener extends RecyclerView.OnScrollListener {
    public final ProductListFragment fragment;

    public ScrollPagingListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Check if the user has scrolled to the bottom
        int direction = 1;
        // Also false when all items fit on screen, so a short list counts as reaching the bottom.
        if (!fragment.rvProductList.canScrollVertically(direction)) {
            // User has reached the bottom of the RecyclerView

            if ((fragment.hasMorePages)) {
                // Load next page of data
                fragment.hasMorePages = false;
                // The flag is cleared first so repeated scroll callbacks at the bottom send no
                // duplicate requests. Reset is false so the new page is appended.
                fragment.resetPending = false;
                // Increment the current page number
                fragment.pageIndex = fragment.pageIndex + 1;
                // Request the next page
                fragment.loadProducts(fragment.pageIndex, fragment.pageSize, fragment.sortRequested, fragment.sortApplied,
                        fragment.priceFilterApplied, fragment.rangeFilterApplied, fragment.brandFilterApplied,
                        fragment.resetPending, fragment.initialLoad);
                fragment.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}
