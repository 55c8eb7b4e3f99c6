/*
 * Click listener that holds a ProductListFragment and, through the library's debouncing base
 * class, passes each accepted click to its onClickOfFilter method.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductListFilterClick extends DebouncingOnClickListener {
  public ProductListFilterClick(ProductListFragment fragment) {
    this.fragment = fragment;
  }

  public final ProductListFragment fragment;
  
  @Override
  public final void doClick(View view) {
    fragment.onClickOfFilter();
  }
}
