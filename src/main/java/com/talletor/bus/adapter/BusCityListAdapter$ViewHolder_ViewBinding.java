/*
 * Assigns the city row holder's single text view by id on construction and sets it back to null on
 * unbind. target is cleared first, so a second unbind throws.
 */
package com.talletor.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class BusCityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusCityListAdapter.ViewHolder target;

  @UiThread
  public BusCityListAdapter$ViewHolder_ViewBinding(BusCityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'mTvLocationName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusCityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocationName = null;
  }
}
