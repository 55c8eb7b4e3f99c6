/*
 * Click listener that forwards a debounced tap to the fragment's sortPriceAsc method and ignores
 * which view was tapped.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SortPriceAscClick extends DebouncingOnClickListener {
  public final SortDialogFragment target;

  public SortPriceAscClick(SortDialogFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View view) {
    target.sortPriceAsc();
  }
}
