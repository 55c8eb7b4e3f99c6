package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on tvPriceAsc to the fragment's sortPriceAsc.
 */
class SortDialogFragment_ViewBinding$1 extends DebouncingOnClickListener {
  public final SortDialogFragment val$target;

  public SortDialogFragment_ViewBinding$1(SortDialogFragment fragment) {
    val$target = fragment;
  }

  @Override
  public final void doClick(View view) {
    val$target.sortPriceAsc();
  }
}
