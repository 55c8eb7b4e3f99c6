/*
 * Connects the store row holder to its two text views and later detaches them. The constructor
 * finds tv_name and tv_address in the row view as CustomTextView, failing if either is absent, and
 * stores them in the holder's public fields; unbind nulls them again.
 */
package com.talletor.partners.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class StoreLocatorAdapter$StoreListViewHolder_ViewBinding implements Unbinder {
  private StoreLocatorAdapter.StoreListViewHolder target;

  @UiThread
  public StoreLocatorAdapter$StoreListViewHolder_ViewBinding(
      StoreLocatorAdapter.StoreListViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLocatorAdapter.StoreListViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice, so each
    // binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
  }
}
