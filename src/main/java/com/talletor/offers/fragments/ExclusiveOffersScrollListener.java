/*
 * Requests the next page when the offer list can no longer scroll down. If hasMore is set, it
 * clears the flag so further scroll events send no duplicate request, advances page and shows the
 * bottom progress bar.
 */
package com.talletor.offers.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class ExclusiveOffersScrollListener extends RecyclerView.OnScrollListener {
  private final ExclusiveOffersListFragment fragment;

  ExclusiveOffersScrollListener(ExclusiveOffersListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    if (!fragment.rvOfferList.canScrollVertically(1)) {
      if (fragment.hasMore) {
        fragment.hasMore = false;
        fragment.page = fragment.page + 1;
        fragment.loadOffers();
        fragment.progressBar.setVisibility(View.VISIBLE);
      }
    }
  }
}
