/*
 * Copies the single time-slot text view of a row into a TimeSlotAdapter.ViewHolder by id, and
 * clears it again on unbind, which may run only once.
 */
package com.talletor.egiftcard.golf.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class TimeSlotAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeSlotAdapter.ViewHolder target;

  @UiThread
  public TimeSlotAdapter$ViewHolder_ViewBinding(TimeSlotAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming txtTimeSlot, if the row has no view with that id or holds a view of another
    // type.
    target.txtTimeSlot = Utils.findRequiredViewAsType(source, R.id.txt_time_slot, "field 'txtTimeSlot'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSlotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTimeSlot = null;
  }
}
