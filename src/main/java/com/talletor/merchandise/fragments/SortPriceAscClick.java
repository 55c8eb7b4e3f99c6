package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on tvPriceAsc to the fragment's sortPriceAsc.
 */
class SortPriceAscClick extends DebouncingOnClickListener {
  public final SortDialogFragment val$target;

  public SortPriceAscClick(SortDialogFragment fragment) {
    val$target = fragment;
  }

  @Override
  public final void doClick(View view) {
    val$target.sortPriceAsc();
  }
}
