/*
 * Connects a FilterBusTypeAdapter.MyViewHolder to the name text, cost text and checkbox of one
 * row. It finds each view by id in the source view and assigns it. unbind() clears those fields
 * and the holder reference, and only one unbind is allowed.
 */
package com.talletor.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class FilterBusTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FilterBusTypeAdapter.MyViewHolder target;

  @UiThread
  public FilterBusTypeAdapter$MyViewHolder_ViewBinding(FilterBusTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw. The quoted field name is used in
    // the message.
    target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
    target.mTxtBusCost = Utils.findRequiredViewAsType(source, R.id.txt_bus_cost, "field 'mTxtBusCost'", CustomTextView.class);
    target.mCheckBus = Utils.findRequiredViewAsType(source, R.id.chck_bus, "field 'mCheckBus'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBusTypeAdapter.MyViewHolder target = this.target;
    // Once the first unbind has nulled target, a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBusName = null;
    target.mTxtBusCost = null;
    target.mCheckBus = null;
  }
}
