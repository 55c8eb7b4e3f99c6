/*
 * Looks up the three views of a departure-slot row by id and stores them in the holder's fields;
 * unbind later clears them. The constructor fills the fields from the row view, and unbind nulls
 * both those fields and the reference kept to the holder.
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

public class FilterDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterDepartureAdapter.MyViewHolder target;

  @UiThread
  public FilterDepartureAdapter$MyViewHolder_ViewBinding(FilterDepartureAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or names a view of another
    // type, and the quoted field name goes into that failure message.
    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDepartureAdapter.MyViewHolder target = this.target;
    // The first unbind sets target to null, so any later unbind on the same binding lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}
