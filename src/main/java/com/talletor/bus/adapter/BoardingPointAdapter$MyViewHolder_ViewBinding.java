/*
 * Binds the views of a boarding point row holder and later releases them. The constructor finds
 * each view by id through ButterKnife's lookup helpers and assigns it into the holder's public
 * fields. unbind clears those fields again.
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

public class BoardingPointAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BoardingPointAdapter.MyViewHolder target;

  @UiThread
  public BoardingPointAdapter$MyViewHolder_ViewBinding(BoardingPointAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mRadioPlaceSelected = Utils.findRequiredViewAsType(source, R.id.radio_place_selected, "field 'mRadioPlaceSelected'", AppCompatRadioButton.class);
    target.mTxtTiming = Utils.findRequiredViewAsType(source, R.id.txt_bus_timing, "field 'mTxtTiming'", CustomTextView.class);
    // The divider is looked up only so that a missing view throws; its result is not stored in the
    // holder.
    Utils.findRequiredView(source, R.id.viewDivider, "field 'divider'");
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardingPointAdapter.MyViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioPlaceSelected = null;
    target.mTxtTiming = null;
    target.mMainLayout = null;
  }
}
