/*
 * Looks up the five views of one address row under the given row view and stores them on the view
 * holder, then clears them in unbind. Each lookup fails at once if the id is missing or the view
 * has another type.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class AddressListAdapter$AddressListViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.AddressListViewHolder target;

  @UiThread
  public AddressListAdapter$AddressListViewHolder_ViewBinding(
      AddressListAdapter.AddressListViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this lookup fails.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.tvAddRemove = Utils.findRequiredViewAsType(source, R.id.tvAddRemove, "field 'tvAddRemove'", TextView.class);
    target.rdSelect = Utils.findRequiredViewAsType(source, R.id.rdSelect, "field 'rdSelect'", RadioButton.class);
    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tvEditAddress, "field 'tvEditAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.AddressListViewHolder target = this.target;
    // unbind works only once; a second call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvUserAddress = null;
    target.tvAddRemove = null;
    target.rdSelect = null;
    target.tvEditAddress = null;
  }
}
