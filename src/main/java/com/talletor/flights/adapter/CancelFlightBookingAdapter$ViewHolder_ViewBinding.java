/*
 * Looks up the passenger row's checkbox and type label by id and stores them in the holder;
 * unbind() clears both fields and the target. A missing or wrongly typed view throws, and the
 * message names the field.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CancelFlightBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelFlightBookingAdapter.ViewHolder target;

  @UiThread
  public CancelFlightBookingAdapter$ViewHolder_ViewBinding(CancelFlightBookingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkedTextView = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkedTextView'", AppCompatCheckBox.class);
    target.tvPaxType = Utils.findRequiredViewAsType(source, R.id.tvPaxType, "field 'tvPaxType'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelFlightBookingAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedTextView = null;
    target.tvPaxType = null;
  }
}
