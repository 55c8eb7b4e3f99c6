/*
 * Handles a tap on one cart row according to an action code fixed at construction. Codes 0 and 1
 * change the item's quantity and send it through a new CartProductPresenter. Code 2 sends the
 * product to the wish list through WishListApiManager with a LorveFenSaveForLaterListener
 * callback. Any other code opens a bottom sheet asking the user to confirm removal. The adapter's
 * cartProducts list and context are read only when the click happens, so position must still index
 * that list at that moment. Quantity is kept between 1 and 9 on the client.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.utility.Utils;

import app.clicks.BottomSheetDismissListener;
import app.clicks.CartActionClickListener;

public final class CartItemClickListener implements View.OnClickListener {
    public final int action;
    public final LorveFenListAdapter adapter;
    /**
     * Index into adapter.cartProducts. The item itself is not stored, so the click acts on
     * whatever entry sits at this index when the tap happens.
     */
    public final int position;

    public CartItemClickListener(LorveFenListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    // action: 0 = increase quantity, 1 = decrease quantity, 2 = move to wish list, otherwise confirm removal
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CartProduct cart = adapter.cartProducts.get(position);
                if (cart != null) {
                    // The local item is updated before the presenter sends the change, so the list
                    // shows the new value right away. Example: a stored quantity of 8 becomes 9
                    // and is sent, while a stored quantity of 9 gives 10, which fails the check
                    // and only shows the toast.
                    int quantity = adapter.cartProducts.get(position).getQuantity() + 1;
                    if (quantity < 10) {
                        cart.setQuantity(quantity);
                        CartProductPresenter presenter = new CartProductPresenter(adapter.context, adapter);
                        String cartId = cart.getId();
                        presenter.updateCartQuantity(quantity, cartId);
                    } else {
                        Utils.showToast(adapter.context, Toast.LENGTH_SHORT, "Cannot add more than 9 items !!");
                    }
                }
                break;
            }
            case 1: {
                CartProduct cart = adapter.cartProducts.get(position);
                if (cart != null) {
                    // Example: a stored quantity of 1 gives 0 and only shows the toast, while 5
                    // gives 4 and is sent. The last branch is reached only when the stored
                    // quantity was already above 10.
                    int quantity = adapter.cartProducts.get(position).getQuantity() - 1;
                    if (quantity == 0) {
                        Utils.showToast(adapter.context, Toast.LENGTH_SHORT, "Minimum quantity must be 1 !!");
                    } else if (quantity < 10) {
                        cart.setQuantity(quantity);
                        CartProductPresenter presenter = new CartProductPresenter(adapter.context, adapter);
                        String cartId = cart.getId();
                        presenter.updateCartQuantity(quantity, cartId);
                    } else {
                        Utils.showToast(adapter.context, Toast.LENGTH_SHORT, "Cannot add more than 9 items !!");
                    }
                }
                break;
            }
            case 2: {
                // Sends the product's id, not the cart entry's id. The callback gets the adapter
                // and position so it can act on the result. Unlike the quantity cases, the entry
                // is not null-checked here.
                WishListApiManager.create(new LorveFenSaveForLaterListener(adapter, position)).addToWishList(adapter.context, adapter.cartProducts.get(position).getProduct().getId());
                break;
            }
            default: {
                BottomSheetDialog dialog = new BottomSheetDialog(adapter.context);
                View contentView = View.inflate(adapter.context, R.layout.remove_item_layout, null);
                TextView tvTitle = contentView.findViewById(R.id.tvTitle);
                TextView tvMessage = contentView.findViewById(R.id.tvMessage);
                TextView tvBtn1 = contentView.findViewById(R.id.tvBtn1);
                TextView tvBtn2 = contentView.findViewById(R.id.tvBtn2);
                tvTitle.setText(R.string.remove_item_title);
                tvMessage.setText(R.string.remove_item_msg);
                tvBtn2.setText(R.string.cancel_btn_txt);
                tvBtn1.setText(R.string.yes_btn_txt);
                dialog.setContentView(contentView);
                // The cancel button is bound with code 0. The yes button hands the adapter,
                // position and dialog to CartActionClickListener with code 0.
                tvBtn2.setOnClickListener(new BottomSheetDismissListener(dialog, 0));
                tvBtn1.setOnClickListener(new CartActionClickListener(adapter, position, dialog, 0));
                // Both outside touches and the back key are disabled, so only the two buttons'
                // handlers can close the sheet.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
