/*
 * Connects a FilterBusDepartureAdapter.MyViewHolder to the views of one row. The constructor finds
 * the heading text, the value text and the container layout by id and stores them in the holder.
 * unbind() nulls them and drops the holder reference, so unbinding twice is rejected.
 */
package com.talletor.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FilterBusDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterBusDepartureAdapter.MyViewHolder target;

  @UiThread
  public FilterBusDepartureAdapter$MyViewHolder_ViewBinding(
      FilterBusDepartureAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each find throws if the id is missing or the view is not of the named class. The quoted
    // string names the field in that message.
    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBusDepartureAdapter.MyViewHolder target = this.target;
    // After a first unbind, target is null, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}
