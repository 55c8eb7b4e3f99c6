package app.merch.ui;

import android.view.View;

import com.talletor.merchandise.adapters.AddressListAdapter;
import com.talletor.merchandise.fragments.ShoppingCartFragment;

public final class AddressClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    public final AddressListAdapter adapter;

    public AddressClickListener(AddressListAdapter addressListAdapter, int position, int type) {
        this.type = type;
        this.adapter = addressListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // type picks the action. 0 and 1 select the address and report it as add/remove, 2 reports
        // a check at position, and any other value opens it for edit. position is fixed at
        // construction, so it must still index addresses when the click arrives.
        switch (this.type) {
            case 0: {
                AddressListAdapter addressListAdapter = this.adapter;
                int index = this.position;
                addressListAdapter.getClass();
                // A static field, so the selection is shared by every ShoppingCartFragment. It is
                // written before the refresh is requested.
                ShoppingCartFragment.selectedAddressIndex = index;
                addressListAdapter.notifyDataSetChanged();
                addressListAdapter.listener.onAddRemoveClicked(addressListAdapter.addresses.get(index));
                break;
            }
            case 1: {
                AddressListAdapter addressListAdapter = this.adapter;
                int index = this.position;
                addressListAdapter.getClass();
                ShoppingCartFragment.selectedAddressIndex = index;
                addressListAdapter.notifyDataSetChanged();
                addressListAdapter.listener.onAddRemoveClicked(addressListAdapter.addresses.get(index));
                break;
            }
            case 2: {
                AddressListAdapter addressListAdapter = this.adapter;
                int index = this.position;
                // Only the index is passed, so addresses is not read in this branch.
                addressListAdapter.listener.onItemChecked(index);
                break;
            }
            default: {
                AddressListAdapter addressListAdapter = this.adapter;
                int index = this.position;
                addressListAdapter.listener.onEditClicked(addressListAdapter.addresses.get(index));
                break;
            }
        }
    }
}
