/*
 * Binds the bus filter fragment to its layout in the same way. The constructor resolves twelve
 * views from the inflated layout into the fragment's fields, and unbind nulls those same twelve
 * fields. Calling unbind twice throws, because the stored target is cleared on the first call.
 */
package com.talletor.bus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class BusFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private BusFilterFragment target;

  @UiThread
  public BusFilterFragment_ViewBinding(BusFilterFragment target, View source) {
    this.target = target;

    target.mRecDepartureTime = Utils.findRequiredViewAsType(source, R.id.rec_departure_time, "field 'mRecDepartureTime'", RecyclerView.class);
    target.mRecBusType = Utils.findRequiredViewAsType(source, R.id.rec_bus_type, "field 'mRecBusType'", RecyclerView.class);
    target.mTxtClear = Utils.findRequiredViewAsType(source, R.id.txt_clear, "field 'mTxtClear'", CustomTextView.class);
    target.mTxtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'mTxtAll'", CustomTextView.class);
    target.mTxtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'mTxtMinPrice'", CustomTextView.class);
    target.mTxtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'mTxtMaxPrice'", CustomTextView.class);
    // The seek bar is looked up as the AppCompat class, so a different view class under this id
    // makes the lookup throw.
    target.mSeekPrice = Utils.findRequiredViewAsType(source, R.id.skPrice1, "field 'mSeekPrice'", AppCompatSeekBar.class);
    // Both the operator container and the list inside it are bound, giving the fragment a separate
    // handle on each.
    target.mLayoutBusOperator = Utils.findRequiredViewAsType(source, R.id.layout_bus_operator, "field 'mLayoutBusOperator'", ConstraintLayout.class);
    target.mRecBusOperator = Utils.findRequiredViewAsType(source, R.id.rec_bus_operator, "field 'mRecBusOperator'", RecyclerView.class);
    target.mCheckMTicket = Utils.findRequiredViewAsType(source, R.id.cbmTicket, "field 'mCheckMTicket'", AppCompatCheckBox.class);
    target.mBtnApplyFilter = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'mBtnApplyFilter'", CustomButton.class);
    target.mImgDown = Utils.findRequiredViewAsType(source, R.id.imgDown2, "field 'mImgDown'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusFilterFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field goes back to null so the fragment keeps no view after its view is
    // destroyed; the order of these assignments has no effect.
    target.mRecDepartureTime = null;
    target.mRecBusType = null;
    target.mTxtClear = null;
    target.mTxtAll = null;
    target.mTxtMinPrice = null;
    target.mTxtMaxPrice = null;
    target.mSeekPrice = null;
    target.mLayoutBusOperator = null;
    target.mRecBusOperator = null;
    target.mCheckMTicket = null;
    target.mBtnApplyFilter = null;
    target.mImgDown = null;
  }
}
