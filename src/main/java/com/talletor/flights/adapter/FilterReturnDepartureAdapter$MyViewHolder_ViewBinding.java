/*
 * Finds the three views of a return-departure row by id and assigns them to the holder, and unbind
 * releases them again. The holder reference is set in the constructor and dropped in unbind,
 * together with the three view fields.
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

public class FilterReturnDepartureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterReturnDepartureAdapter.MyViewHolder target;

  @UiThread
  public FilterReturnDepartureAdapter$MyViewHolder_ViewBinding(FilterReturnDepartureAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup must succeed: a missing id, or a view that is not of the requested class, fails
    // the lookup with a message built from the quoted field name.
    target.mTxtDepartTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'mTxtDepartTime'", CustomTextView.class);
    target.mTxtDepartTimeValue = Utils.findRequiredViewAsType(source, R.id.txtTimeValue, "field 'mTxtDepartTimeValue'", CustomTextView.class);
    target.mMainDepartLayout = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mMainDepartLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterReturnDepartureAdapter.MyViewHolder target = this.target;
    // Once target is null a repeat call cannot clear anything, so it throws instead. Each binding
    // allows a single unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDepartTime = null;
    target.mTxtDepartTimeValue = null;
    target.mMainDepartLayout = null;
  }
}
