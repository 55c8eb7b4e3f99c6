/*
 * Handles the wish-list result for a cart row saved for later, holding the adapter and that row's
 * position. On success it asks CartProductPresenter to remove the cart entry, refreshes the
 * summary, toasts the product name, drops the entry from the adapter's list and redraws. On error
 * it toasts the message.
 */
package com.talletor.common.adapters;

import android.widget.Toast;

import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.utility.Utils;

class LorveFenSaveForLaterListener implements WishListApiManager.WishListListener {
        public final int position;
        public final LorveFenListAdapter adapter;

    @Override
        public void onSuccess() {
                new CartProductPresenter(this.adapter.context, this.adapter).removeFromCart(this.adapter.cartProducts.get(this.position).getId());
        this.adapter.cartProducts.get(this.position).getProduct().getId();
        this.adapter.listener.refreshSummary();
            // The name is read before the entry is removed on the next line, while position still
            // points at it.
            Utils.showToast(this.adapter.context, Toast.LENGTH_SHORT, this.adapter.cartProducts.get(this.position).getProduct().getName()+" has been saved for later");
            this.adapter.cartProducts.remove(this.adapter.cartProducts.get(this.position));
        this.adapter.notifyDataSetChanged();
        }

@Override
public void onError(String error) {
        Utils.showToast(this.adapter.context, Toast.LENGTH_SHORT,error);
        }

public LorveFenSaveForLaterListener(final LorveFenListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
        }
        }
