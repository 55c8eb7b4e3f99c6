/*
 * Connects a HotelDestinationListAdapter.ViewHolder's tvLocation field to the tvLocationName view
 * in its row, and clears it again on unbind().
 */
package com.talletor.hotel.adapter;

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
  public HotelDestinationListAdapter$ViewHolder_ViewBinding(HotelDestinationListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a CustomTextView. The
    // quoted field name goes into that error message.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocation'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDestinationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the field is cleared, so a second unbind() reaches the
    // IllegalStateException above.
    this.target = null;

    target.tvLocation = null;
  }
}
