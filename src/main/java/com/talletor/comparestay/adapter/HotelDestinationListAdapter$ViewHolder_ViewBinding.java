/*
 * Binds the tvLocationName view of a destination row to the holder's tvLocation field on
 * construction, and clears that field again in unbind. findRequiredViewAsType fails if the view is
 * missing or has another type.
 */
package com.talletor.comparestay.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class HotelDestinationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotelDestinationListAdapter.ViewHolder target;

  @UiThread
  public HotelDestinationListAdapter$ViewHolder_ViewBinding(HotelDestinationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocation'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDestinationListAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
  }
}
