/*
 * Click listener that forwards a debounced tap to WishListMerchandiseFragment.cancel and ignores
 * which view was tapped.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WishListCancelClick extends DebouncingOnClickListener {
  public final WishListMerchandiseFragment target;

  public WishListCancelClick(WishListMerchandiseFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View view) {
    target.cancel();
  }
}
