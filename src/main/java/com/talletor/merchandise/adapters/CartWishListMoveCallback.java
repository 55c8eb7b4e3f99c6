/*
 * Wish-list callback for moving one cart row, with the row position fixed when the callback is
 * made. On success it removes that row from the server cart and the local list, then refreshes the
 * summary and the whole list. An error leaves the cart and the list as they were.
 */
package com.talletor.merchandise.adapters;

import com.talletor.common.apimanagers.WishListApiManager;

class CartWishListMoveCallback implements WishListApiManager.WishListListener{
    public final CartListAdapter adapter;
    public final int position;

    public CartWishListMoveCallback(CartListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * removeFromCart reads the item at position, so it must run before the local remove below.
     */
    @Override
    public void onSuccess() {
        adapter.removeFromCart(position);
        adapter.summaryListener.refreshSummary();
        // remove(Object) drops the first element equal to the item at position.
        adapter.cartProducts.remove(adapter.cartProducts.get(position));
        // Redraws every row, because the rows after the removed one have moved up.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage) {

    }
}
