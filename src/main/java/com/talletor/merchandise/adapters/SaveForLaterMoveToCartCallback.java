/*
 * Completes a move from the saved list to the cart. When the cart responds, it removes the saved
 * entry through WishListApiManager. Only if that removal succeeds is the CartModel passed to the
 * adapter's listener; on error nothing is reported.
 */
package com.talletor.merchandise.adapters;

import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;

class SaveForLaterMoveToCartCallback implements CartProductPresenter.CartCountListener {
  public final SaveForLaterListAdapter adapter;

  public final int position;

  public SaveForLaterMoveToCartCallback(SaveForLaterListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onCartCountChanged(final CartModel cartModel, boolean isCartUpdated) {
    // The id removed is the saved entry's own id, read from cartProducts at the stored position,
    // not the product id.
    WishListApiManager.create(new WishListApiManager.WishListListener() {
          @Override
          public void onSuccess() {
            adapter.saveForLaterListener.onMovedToWishList(cartModel);
          }

          @Override
          public void onError(String message) {}
        }).removeFromWishList(adapter.context, adapter.cartProducts.get(position).getId());
  }
}
