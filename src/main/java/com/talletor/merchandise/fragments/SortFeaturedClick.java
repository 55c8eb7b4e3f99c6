package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on tvPriceFeatured to the fragment's sortPriceFeatured.
 */
class SortFeaturedClick extends DebouncingOnClickListener {
  public final SortDialogFragment val$target;

  public SortFeaturedClick(SortDialogFragment fragment) {
    val$target = fragment;
  }

  @Override
  public final void doClick(View view) {
    val$target.sortPriceFeatured();
  }
}
