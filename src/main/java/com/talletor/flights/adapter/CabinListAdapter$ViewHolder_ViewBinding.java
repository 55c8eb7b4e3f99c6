/*
 * Looks up the cabin row's radio button and divider by id and stores them in the holder, and
 * unbind() later clears both. A missing or wrongly typed view throws, and the message names the
 * field.
 */
package com.talletor.flights.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class CabinListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CabinListAdapter.ViewHolder target;

  @UiThread
  public CabinListAdapter$ViewHolder_ViewBinding(CabinListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mRadioSelected = Utils.findRequiredViewAsType(source, R.id.radio_cabin_selected, "field 'mRadioSelected'", RadioButton.class);
    target.divider = Utils.findRequiredView(source, R.id.viewDivider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CabinListAdapter.ViewHolder target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioSelected = null;
    target.divider = null;
  }
}
