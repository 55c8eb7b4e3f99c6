/*
 * Binds the three views of a stop-count row to the holder's fields by id, and unbind sets them
 * back to null. The holder is remembered from construction until the first unbind.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FilterStopsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterStopsAdapter.MyViewHolder target;

  @UiThread
  public FilterStopsAdapter$MyViewHolder_ViewBinding(FilterStopsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A lookup that finds no view with this id, or finds one of the wrong class, fails, and the
    // failure message names the quoted field.
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtTime'", CustomTextView.class);
    target.mTxtTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtTimeValue'", CustomTextView.class);
    target.mMainStopLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainStopLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterStopsAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind: target is null after the first one, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTime = null;
    target.mTxtTimeValue = null;
    target.mMainStopLayout = null;
  }
}
