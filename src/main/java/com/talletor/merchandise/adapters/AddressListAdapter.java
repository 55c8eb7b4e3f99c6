/*
 * Shows saved addresses in a RecyclerView, one row per AddressModel, with a name, a one-line
 * address, a selection radio and two text actions. The adapter keeps the passed list and listener
 * without copying them. Which radio is checked comes from the static
 * ShoppingCartFragment.selectedAddressIndex, not from adapter state. Each tappable view gets a
 * listener built from this adapter, the row position and its own code from 0 to 3.
 */
package com.talletor.merchandise.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.merchandise.fragments.ShoppingCartFragment;
import com.talletor.merchandise.models.AddressModel;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter {

  public List<AddressModel> addresses;

  public AddressClickListener listener;

  public interface AddressClickListener {

    void onAddRemoveClicked(AddressModel address);

    void onEditClicked(AddressModel address);

    /**
     * Receives a position, not a model, so an implementer indexes addresses itself.
     */
    void onItemChecked(int position);

  }

  public AddressListAdapter(List<AddressModel> addresses, AddressClickListener listener) {
    this.addresses = addresses;
    this.listener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_address_list, parent, false);

    return new AddressListViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    AddressListViewHolder addressHolder = (AddressListViewHolder) holder;

    // With an empty name the text is cleared.
    if (!TextUtils.isEmpty(addresses.get(position).getFullName())) {
      addressHolder.tvUserName.setText(addresses.get(position).getFullName());
    } else {
      addressHolder.tvUserName.setText("");
    }

    // Joins the non-empty parts in the order address1, address2, state, city, pincode; a space
    // follows address1, and a comma plus a space follows each of the next three. For example,
    // address1 "12 Main St", an empty address2, state "KA", city "Pune" and pincode "411001" give
    // "12 Main St KA, Pune, 411001".
    String address = "";
      if (!TextUtils.isEmpty(addresses.get(position).getAddress1())) {
        address = new StringBuilder(address)
                .append(addresses.get(position).getAddress1())
                .append(" ").toString();
      }

      if (!TextUtils.isEmpty(addresses.get(position).getAddress2())) {
        address = new StringBuilder(address)
                .append(addresses.get(position).getAddress2())
                .append(", ").toString();
      }

      if (!TextUtils.isEmpty(addresses.get(position).getState())) {
        address = new StringBuilder(address)
                .append(addresses.get(position).getState())
                .append(", ").toString();
      }

      if (!TextUtils.isEmpty(addresses.get(position).getCity())) {
        address = new StringBuilder(address)
                .append(addresses.get(position).getCity())
                .append(", ").toString();
      }

      if (!TextUtils.isEmpty(addresses.get(position).getPincode())) {
        address = new StringBuilder(address)
                .append(addresses.get(position).getPincode()).toString();
      }

    addressHolder.tvUserAddress.setText(address);

    // Row and radio taps select the address. The radio shows the new choice after
    // selectedAddressIndex changes and the row is bound again.
    addressHolder.itemView.setOnClickListener(new app.merch.ui.AddressClickListener(this, position, 0));
    // Matched against the fragment's static index, so only the row at that position shows as
    // checked.
    addressHolder.rdSelect.setChecked(ShoppingCartFragment.selectedAddressIndex == position);
    addressHolder.rdSelect.setOnClickListener(new app.merch.ui.AddressClickListener(this, position, 1));
    addressHolder.tvAddRemove.setOnClickListener(new app.merch.ui.AddressClickListener(this, position, 2));
    addressHolder.tvEditAddress.setOnClickListener(new app.merch.ui.AddressClickListener(this, position, 3));
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can exist before addresses arrive, and no row is
    // bound until a list is set.
    return addresses == null ? 0 : addresses.size();
  }

  /**
   * An inner class, so each holder keeps a reference to its adapter.
   */
  public class AddressListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvUserName) public TextView tvUserName;

    @BindView(R.id.tvUserAddress) public TextView tvUserAddress;

    @BindView(R.id.tvAddRemove) public TextView tvAddRemove;

    @BindView(R.id.rdSelect) public RadioButton rdSelect;

    @BindView(R.id.tvEditAddress) public TextView tvEditAddress;

    public AddressListViewHolder(@NonNull View itemView) {
      super(itemView);
      // Fills the five @BindView fields; it must run before onBindViewHolder reads them.
      ButterKnife.bind(this, itemView);
    }

  }
}
