/*
 * Routes a click on a row of an address list to the adapter's listener, choosing the action by the
 * type fixed at construction. Types 0 and 1 record the row as the cart's selected address, refresh
 * the list, then pass that row's address on. Type 2 reports only the row index as checked. Any
 * other type asks for that row's address to be edited.
 */
package app.merch.ui;

import android.view.View;

import com.talletor.merchandise.adapters.AddressListAdapter;
import com.talletor.merchandise.fragments.ShoppingCartFragment;

public final class AddressClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final AddressListAdapter adapter;

    public AddressClickListener(AddressListAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The discarded getClass() call throws NullPointerException if adapter is null,
                // before the static index is changed.
                adapter.getClass();
                // This field is static, so the chosen index is shared by every adapter and
                // fragment instance that reads it.
                ShoppingCartFragment.selectedAddressIndex = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onAddRemoveClicked(adapter.addresses.get(position));
                break;
            }
            case 1: {
                adapter.getClass();
                ShoppingCartFragment.selectedAddressIndex = position;
                adapter.notifyDataSetChanged();
                adapter.listener.onAddRemoveClicked(adapter.addresses.get(position));
                break;
            }
            case 2: {
                adapter.listener.onItemChecked(position);
                break;
            }
            default: {
                adapter.listener.onEditClicked(adapter.addresses.get(position));
                break;
            }
        }
    }
}
