/*
 * Connects a DroppingPointAdapter.MyViewHolder to the views of one inflated row. The constructor
 * finds three views in the source view by id and stores them in the holder's fields. unbind() then
 * nulls those fields and this object's own reference, so each binding can be cleared only once.
 */
package com.talletor.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class DroppingPointAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DroppingPointAdapter.MyViewHolder target;

  @UiThread
  public DroppingPointAdapter$MyViewHolder_ViewBinding(DroppingPointAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present and the view to be of the given class, or it
    // throws. The quoted field name is there to name the field in that error.
    target.mRadioPlaceSelected = Utils.findRequiredViewAsType(source, R.id.radio_place_selected, "field 'mRadioPlaceSelected'", AppCompatRadioButton.class);
    target.mTxtTiming = Utils.findRequiredViewAsType(source, R.id.txt_bus_timing, "field 'mTxtTiming'", CustomTextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DroppingPointAdapter.MyViewHolder target = this.target;
    // A second call reaches a null target, because the first call cleared it on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioPlaceSelected = null;
    target.mTxtTiming = null;
    target.mMainLayout = null;
  }
}
