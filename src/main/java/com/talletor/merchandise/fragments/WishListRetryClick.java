package com.talletor.merchandise.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced click on btnRetry to retryApiCall, which fetches the wishlist again.
 */
class WishListRetryClick extends DebouncingOnClickListener {
  public final WishListMerchandiseFragment target;

  public WishListRetryClick(WishListMerchandiseFragment fragment) {
    target = fragment;
  }

  @Override
  public final void doClick(View view) {
    target.retryApiCall();
  }
}
