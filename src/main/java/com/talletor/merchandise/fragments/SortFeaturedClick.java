/*
 * Click listener that forwards a debounced tap to the fragment's sortPriceFeatured method and
 * ignores which view was tapped.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortFeaturedClick extends DebouncingOnClickListener {
  public final SortDialogFragment target;

  public SortFeaturedClick(SortDialogFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View view) {
    target.sortPriceFeatured();
  }
}
