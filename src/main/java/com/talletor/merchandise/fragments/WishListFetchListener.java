package com.talletor.merchandise.fragments;

import android.view.View;

import com.centrewardz.R;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.merchandise.activities.MerchandiseActivity;

/**
 * Receives the wishlist fetch result for the fragment.
 */
class WishListFetchListener implements WishListApiManager.WishListListener {
  public final WishListMerchandiseFragment this$0;

  public WishListFetchListener(WishListMerchandiseFragment fragment) {
    this$0 = fragment;
  }

  @Override
  public final void onSuccess() {
    // The result may arrive after the fragment is detached. In that case nothing is touched,
    // because getString would throw on a detached fragment.
    if (this$0.getActivity() != null && this$0.isAdded()) {
      if (MerchandiseActivity.cartProducts.size() != 0) {
        this$0.showProducts();
      } else {
        this$0.showError(this$0.getString(R.string.no_data_found));
        this$0.btnRetry.setVisibility(View.GONE);
      }

      this$0.progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public final void onError(String errorMsg) {
    if (this$0.getActivity() != null && this$0.isAdded()) {
      this$0.showError(errorMsg);
      // On failure the retry button is shown so the user can fetch again.
      this$0.btnRetry.setVisibility(View.VISIBLE);
    }
  }
}
