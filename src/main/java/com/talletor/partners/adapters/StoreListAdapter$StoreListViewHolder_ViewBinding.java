/*
 * Fills a StoreListViewHolder's address and phone views from its row view; both must exist in the
 * row as TextViews. unbind nulls them, and calling it a second time throws because target is
 * already cleared.
 */
package com.talletor.partners.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class StoreListAdapter$StoreListViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.StoreListViewHolder target;

  @UiThread
  public StoreListAdapter$StoreListViewHolder_ViewBinding(StoreListAdapter.StoreListViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type in item_store_list makes binding fail when the holder is
    // created.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListAdapter.StoreListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvPhone = null;
  }
}
