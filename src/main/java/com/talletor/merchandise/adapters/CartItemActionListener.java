package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.TextView;

import app.clicks.BottomSheetDismissListener;
import app.clicks.CartActionClickListener;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.utility.Utils;

/**
 * One click handler per cart row and action. 0 raises the quantity and 1 lowers it. 2 opens a
 * removal confirmation. Any other value removes the item from the cart if it is there, else adds
 * it to the wishlist.
 */
public final class CartItemActionListener implements View.OnClickListener
{
    final int action;
    final CartListAdapter adapter;
    final int position;

    /**
     * The arguments are position then action. Swapping them silently runs a different action on a
     * different row.
     */
    public CartItemActionListener(CartListAdapter cartListAdapter, int i, int i2) {
        this.action = i2;
        this.adapter = cartListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        // 0: increase quantity, 1: decrease quantity, 2: confirm removal dialog
        switch (this.action) {
            case 0:
                CartListAdapter cartListAdapter = this.adapter;
                int i2 = this.position;
                CartProduct cartProduct = cartListAdapter.cartProducts.get(i2);
                // A null entry makes the increase a no-op with no message.
                if (cartProduct != null) {
                    int quantity = cartListAdapter.cartProducts.get(i2).getQuantity() + 1;
                    // The quantity may go up to 9: 8 becomes 9, while 9 would become 10 and is
                    // refused with a toast.
                    if (quantity < 10) {
                        // The model is changed before the request, so the row holds the new
                        // quantity whatever the server answers.
                        cartProduct.setQuantity(quantity);
                        new CartProductPresenter(cartListAdapter.context, cartListAdapter).updateCartQuantity(quantity, cartProduct.getId());
                        break;
                    } else {
                        Utils.showToast(cartListAdapter.context, i, "Cannot add more than 9 items !!");
                        break;
                    }
                }
                break;
            case 1:
                CartListAdapter cartListAdapter2 = this.adapter;
                int i3 = this.position;
                CartProduct cartProduct2 = cartListAdapter2.cartProducts.get(i3);
                if (cartProduct2 != null) {
                    int quantity2 = cartListAdapter2.cartProducts.get(i3).getQuantity() - 1;
                    // The floor is 1: lowering from 1 gives 0, which is refused and nothing is
                    // sent.
                    if (quantity2 == 0) {
                        Utils.showToast(cartListAdapter2.context, i, "Minimum quantity must be 1 !!");
                        return;
                    } else if (quantity2 < 10) {
                        cartProduct2.setQuantity(quantity2);
                        new CartProductPresenter(cartListAdapter2.context, cartListAdapter2).updateCartQuantity(quantity2, cartProduct2.getId());
                        return;
                    } else {
                        Utils.showToast(cartListAdapter2.context, i, "Cannot add more than 9 items !!");
                        return;
                    }
                }
                break;
            case 2:
                CartListAdapter cartListAdapter3 = this.adapter;
                final int i4 = this.position;
                // Built fresh on each click and held only by its own listeners.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(cartListAdapter3.context);
                View inflate = View.inflate(cartListAdapter3.context, R.layout.remove_item_layout, null);
                TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tvMessage);
                TextView textView3 = (TextView) inflate.findViewById(R.id.tvBtn1);
                TextView textView4 = (TextView) inflate.findViewById(R.id.tvBtn2);
                textView.setText(R.string.remove_item_title);
                textView2.setText(R.string.remove_item_msg);
                textView4.setText(R.string.cancel_btn_txt);
                textView3.setText(R.string.yes_btn_txt);
                bottomSheetDialog.setContentView(inflate);
                final CartListAdapter cartListAdapter4 = cartListAdapter3;
                textView4.setOnClickListener(new BottomSheetDismissListener(bottomSheetDialog, 1));
                // "Yes" passes the row position and the dialog on to CartActionClickListener with
                // code 1.
                textView3.setOnClickListener(new CartActionClickListener(cartListAdapter4, i4, bottomSheetDialog, 1));
                // Neither an outside touch nor back closes the sheet. Only the two buttons do.
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();
                break;
            default:
                CartListAdapter cartListAdapter5 = this.adapter;
                int i5 = this.position;
                // Cart path: remove, refresh the summary, drop the row, redraw. Wishlist path: add
                // the product, with the result handled by CartWishListMoveCallback.
                if (Utils.isProductInCart(cartListAdapter5.cartProducts.get(i5).getProduct().getId())) {
                    cartListAdapter5.removeFromCart(i5);
                    cartListAdapter5.cartProducts.get(i5).getProduct().getId();
                    cartListAdapter5.summaryListener.refreshSummary();
                    // This removes by object, so the first equal entry goes, not necessarily the
                    // one at this index.
                    cartListAdapter5.cartProducts.remove(cartListAdapter5.cartProducts.get(i5));
                    cartListAdapter5.notifyDataSetChanged();
                    break;
                } else {
                    WishListApiManager wishListApiManager = WishListApiManager.create(new CartWishListMoveCallback(cartListAdapter5, i5));
                    String id = cartListAdapter5.cartProducts.get(i5).getProduct().getId();
                    wishListApiManager.addToWishList(cartListAdapter5.context, id);
                    break;
                }
        }
    }
}
