/*
 * Receives the result of a wish list fetch and updates WishListMerchandiseFragment. On success it
 * shows the products held in MerchandiseActivity.cartProducts, or a no-data message when that list
 * is empty. On error it shows the given message together with the retry button. Both callbacks do
 * nothing once the fragment is detached.
 */
package com.talletor.merchandise.fragments;

import android.view.View;

import com.centrewardz.R;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.merchandise.activities.MerchandiseActivity;

class WishListFetchListener implements WishListApiManager.WishListListener {
  public final WishListMerchandiseFragment fragment;

  public WishListFetchListener(WishListMerchandiseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSuccess() {
    if (fragment.getActivity() != null && fragment.isAdded()) {
      if (MerchandiseActivity.cartProducts.size() != 0) {
        fragment.showProducts();
      } else {
        fragment.showError(fragment.getString(R.string.no_data_found));
        // Retry is hidden because an empty list is a valid result rather than a failed request.
        fragment.btnRetry.setVisibility(View.GONE);
      }

      fragment.progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onError(String errorMsg) {
    if (fragment.getActivity() != null && fragment.isAdded()) {
      fragment.showError(errorMsg);
      fragment.btnRetry.setVisibility(View.VISIBLE);
    }
  }
}
