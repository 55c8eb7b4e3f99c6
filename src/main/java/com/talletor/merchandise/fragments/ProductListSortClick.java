package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sort view click; the debouncing base ignores rapid repeat clicks.
 */
class ProductListFragment_ViewBinding$1 extends DebouncingOnClickListener {
  public ProductListFragment_ViewBinding$1(ProductListFragment fragment) {
    this.fragment = fragment;
  }

  public final ProductListFragment fragment;
  
  @Override
  public final void doClick(View p0) {
    fragment.openSortDialog();
  }
}
