/*
 * Handles a click on the cart's address sheet: mode 0 closes the sheet and then starts adding an
 * address, while any other mode only closes the sheet.
 */
package app.cart.ui;

import android.view.View;

import com.talletor.merchandise.fragments.ShoppingCartFragment;

public final class CartAddressClickListener implements View.OnClickListener {
    public final int mode;
    public final ShoppingCartFragment fragment;

    public CartAddressClickListener(ShoppingCartFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Dismissal comes first, so the sheet is closed before addAddress runs.
                fragment.addressSheet.dismiss();
                fragment.addAddress();
                break;
            default:
                fragment.addressSheet.dismiss();
                break;
        }
    }
}
