/*
 * Click listener that forwards a debounced tap to the fragment's sortPriceDes method and ignores
 * which view was tapped.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortPriceDescClick extends DebouncingOnClickListener {
  public final SortDialogFragment target;

  public SortPriceDescClick(SortDialogFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View view) {
    target.sortPriceDes();
  }
}
