/*
 * Binds the name text and divider image of a TravellerListAdapter row holder by id from the row
 * view, and clears them on unbind. The target is nulled before the fields, so a second unbind
 * throws IllegalStateException.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class TravellerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravellerListAdapter.ViewHolder target;

  @UiThread
  public TravellerListAdapter$ViewHolder_ViewBinding(TravellerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", CustomTextView.class);
    // viewDivider must be a CustomImageView in the row layout, or the lookup throws.
    target.mViewDivider = Utils.findRequiredViewAsType(source, R.id.viewDivider, "field 'mViewDivider'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravellerListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mViewDivider = null;
  }
}
