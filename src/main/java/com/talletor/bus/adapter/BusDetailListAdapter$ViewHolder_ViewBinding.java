/*
 * Binds the nine text views of a bus result row holder. The constructor looks each one up by id as
 * a CustomTextView and stores it in the matching public field. unbind nulls target first and then
 * each field, so the holder stops referencing the row's views and a second call throws.
 */
package com.talletor.bus.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class BusDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BusDetailListAdapter.ViewHolder target;

  @UiThread
  public BusDetailListAdapter$ViewHolder_ViewBinding(BusDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row or its view is not a
    // CustomTextView. The row layout and these fields must therefore agree.
    target.mDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_departureCity, "field 'mDepartureCity'", CustomTextView.class);
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTotalDuration = Utils.findRequiredViewAsType(source, R.id.txt_total_duration, "field 'mTotalDuration'", CustomTextView.class);
    target.mArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mTxtBusName'", CustomTextView.class);
    target.mTxtBusFeature = Utils.findRequiredViewAsType(source, R.id.txt_bus_feature, "field 'mTxtBusFeature'", CustomTextView.class);
    target.mTxtBusPrice = Utils.findRequiredViewAsType(source, R.id.txt_bus_price, "field 'mTxtBusPrice'", CustomTextView.class);
    target.mTxtBusPoint = Utils.findRequiredViewAsType(source, R.id.txt_bus_point, "field 'mTxtBusPoint'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same nine fields set in the constructor are cleared here. A field added to one list must
    // be added to the other.
    target.mDepartureCity = null;
    target.mTxtDepartureTime = null;
    target.mTotalDuration = null;
    target.mArrivalCity = null;
    target.mTxtArrivalTime = null;
    target.mTxtBusName = null;
    target.mTxtBusFeature = null;
    target.mTxtBusPrice = null;
    target.mTxtBusPoint = null;
  }
}
