/*
 * Handles a tap on a cart row control, choosing its work by the action code fixed when the
 * listener is built. Codes 0 and 1 change the row's CartProduct quantity in memory and send it
 * through a new CartProductPresenter. Code 2 opens a bottom sheet that cannot be cancelled, and
 * its Yes button passes the same adapter and position to CartActionClickListener. Any other code
 * either removes the row from the cart or adds its product to the wishlist. All paths read the row
 * from the adapter's cartProducts list by the stored position, so that position must still index
 * the item that was tapped.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.clicks.BottomSheetDismissListener;
import app.clicks.CartActionClickListener;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.utility.Utils;

public final class CartItemActionListener implements View.OnClickListener
{
    final int action;
    final CartListAdapter adapter;
    /**
     * Index into adapter.cartProducts, taken when the listener was created; nothing here updates
     * it if the list changes before the tap.
     */
    final int position;

    public CartItemActionListener(CartListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0: increase quantity, 1: decrease quantity, 2: confirm removal dialog
        switch (this.action) {
            case 0:
                CartProduct cartProduct = adapter.cartProducts.get(position);
                if (cartProduct != null) {
                    int quantity = adapter.cartProducts.get(position).getQuantity() + 1;
                    // The new quantity is kept only while it stays below 10: a row at 8 becomes 9
                    // and is sent, but a row at 9 would become 10, so the toast is shown and the
                    // model is left at 9.
                    if (quantity < 10) {
                        // The in-memory model is changed first, then the new quantity is sent for
                        // the cart entry's id through a fresh presenter bound to this adapter.
                        cartProduct.setQuantity(quantity);
                        new CartProductPresenter(adapter.context, adapter).updateCartQuantity(quantity, cartProduct.getId());
                        break;
                    } else {
                        Utils.showToast(adapter.context, Toast.LENGTH_SHORT, "Cannot add more than 9 items !!");
                        break;
                    }
                }
                break;
            case 1:
                CartProduct decreasedProduct = adapter.cartProducts.get(position);
                if (decreasedProduct != null) {
                    int decreasedQuantity = adapter.cartProducts.get(position).getQuantity() - 1;
                    // A row at quantity 1 cannot go lower: 1 - 1 = 0 shows the minimum toast and
                    // neither the model nor the presenter is touched.
                    if (decreasedQuantity == 0) {
                        Utils.showToast(adapter.context, Toast.LENGTH_SHORT, "Minimum quantity must be 1 !!");
                        return;
                    } else if (decreasedQuantity < 10) {
                        decreasedProduct.setQuantity(decreasedQuantity);
                        new CartProductPresenter(adapter.context, adapter).updateCartQuantity(decreasedQuantity, decreasedProduct.getId());
                        return;
                    } else {
                        Utils.showToast(adapter.context, Toast.LENGTH_SHORT, "Cannot add more than 9 items !!");
                        return;
                    }
                }
                break;
            case 2:
                // The sheet is built fresh on each tap from remove_item_layout; tvBtn1 acts as the
                // confirm button and tvBtn2 as the cancel button.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(adapter.context);
                View sheetView = View.inflate(adapter.context, R.layout.remove_item_layout, null);
                TextView tvTitle = sheetView.findViewById(R.id.tvTitle);
                TextView tvMessage = sheetView.findViewById(R.id.tvMessage);
                TextView tvYes = sheetView.findViewById(R.id.tvBtn1);
                TextView tvCancel = sheetView.findViewById(R.id.tvBtn2);
                tvTitle.setText(R.string.remove_item_title);
                tvMessage.setText(R.string.remove_item_msg);
                tvCancel.setText(R.string.cancel_btn_txt);
                tvYes.setText(R.string.yes_btn_txt);
                bottomSheetDialog.setContentView(sheetView);
                tvCancel.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog, 1));
                tvYes.setOnClickListener(new CartActionClickListener(adapter, position, bottomSheetDialog, 1));
                // Touches outside the sheet and the back key are both blocked, so the user has to
                // choose one of the two buttons.
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();
                break;
            default:
                // Cart path: remove, refresh the summary, drop the row, redraw. Wishlist path: add
                // the product, with the result handled by CartWishListMoveCallback.
                if (Utils.isProductInCart(adapter.cartProducts.get(position).getProduct().getId())) {
                    adapter.removeFromCart(position);
                    adapter.cartProducts.get(position).getProduct().getId();
                    adapter.summaryListener.refreshSummary();
                    adapter.cartProducts.remove(adapter.cartProducts.get(position));
                    adapter.notifyDataSetChanged();
                    break;
                } else {
                    // The callback receives the adapter and position so it can act on this row
                    // when the wishlist reply arrives.
                    WishListApiManager wishListApiManager = WishListApiManager.create(new CartWishListMoveCallback(adapter, position));
                    String id = adapter.cartProducts.get(position).getProduct().getId();
                    wishListApiManager.addToWishList(adapter.context, id);
                    break;
                }
        }
    }
}
