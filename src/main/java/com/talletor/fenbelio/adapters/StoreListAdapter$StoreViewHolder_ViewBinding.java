/*
 * Resolves the price label, store logo, row container and radio button of a store row from a
 * source view into the holder, and nulls them in `unbind`. Price and logo are looked up as the
 * custom text and image view classes, so the layout must declare exactly those types or the lookup
 * throws. A second `unbind` throws `IllegalStateException`.
 */
package com.talletor.fenbelio.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class StoreListAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.StoreViewHolder target;

  @UiThread
  public StoreListAdapter$StoreViewHolder_ViewBinding(StoreListAdapter.StoreViewHolder target,
      View source) {
    this.target = target;

    target.tvVendorPrice = Utils.findRequiredViewAsType(source, R.id.tvVendorPrice, "field 'tvVendorPrice'", CustomTextView.class);
    target.ivProvideLogo = Utils.findRequiredViewAsType(source, R.id.ivProvideLogo, "field 'ivProvideLogo'", CustomImageView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.llStore, "field 'llStore'", LinearLayout.class);
    // `StoreListAdapter` reads and checks this radio button to show which store is selected.
    target.rbVendor = Utils.findRequiredViewAsType(source, R.id.rbVendor, "field 'rbVendor'", AppCompatRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListAdapter.StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared only after `target` was nulled above, so these assignments run once per binding.
    target.tvVendorPrice = null;
    target.ivProvideLogo = null;
    target.llStore = null;
    target.rbVendor = null;
  }
}
