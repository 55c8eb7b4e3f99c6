package com.talletor.merchandise.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads further pages of the sale list as the user scrolls.
 */
class SalePagingScrollListener extends RecyclerView.OnScrollListener {
  public SalePagingScrollListener(SaleFragment fragment) {
    this.fragment = fragment;
  }

  public final SaleFragment fragment;
  
  @Override
  public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Load the next page once the list can no longer scroll down
    if (!fragment.rvProductList.canScrollVertically(1) && fragment.hasNextPage){
      // Cleared before the request so repeated scroll events do not fetch the same page twice.
      // A response with more products, or a failed page, sets it again.
      fragment.hasNextPage = false;
      fragment.showLoader = false;
      fragment.pageIndex = fragment.pageIndex + 1;
      fragment.loadProducts(fragment.pageIndex, fragment.pageSize, fragment.sortApplied, fragment.sortByEnabled, fragment.minPriceApplied, fragment.maxPriceApplied, fragment.brandFilterApplied, fragment.showLoader, fragment.showShimmer);
      // showLoader is false while paging, so this progress bar is the only indicator.
      fragment.progressBar.setVisibility(View.VISIBLE);
    }
  }
}
