/*
 * Handles a tap on a row action in the save-for-later list, picked by the action code fixed when
 * the listener is built. Code 0 asks CartProductPresenter to add the product to the cart and, once
 * its listener fires, removes the row from the adapter's list and refreshes it. Any other code
 * passes the product id to the adapter's saveForLaterListener.
 */
package com.talletor.merchandise.adapters;

import android.view.View;

import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;

public final class CartActionClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Index into adapter.cartProducts, read again at click time and again when the reply arrives.
     */
    public final int position;
    public final SaveForLaterListAdapter adapter;

    public CartActionClickListener(SaveForLaterListAdapter adapter,int position,int action){
        this.action = action;
        this.adapter = adapter;
        this.position = position;

    }
    @Override
    public void onClick(View view) {
        switch (action){
            case 0 :
                // Adds the saved product to the cart
                new CartProductPresenter(adapter.context, new CartProductPresenter.CartCountListener() {
                    @Override
                    public void onCartCountChanged(CartModel cartModel, boolean loading) {
                        // Runs only on a successful cart reply, so a failed add leaves the row in
                        // the list.
                        adapter.cartProducts.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }).addToCart(adapter.cartProducts.get(position).getProduct().getId());
                break;
            default:
                adapter.saveForLaterListener.onMessage(adapter.cartProducts.get(position).getProduct().getId());
                break;
        }
    }
}
