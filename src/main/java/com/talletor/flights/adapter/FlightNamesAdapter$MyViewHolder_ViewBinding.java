/*
 * Finds the three views of a FlightNamesAdapter row by id and assigns them to the holder, then
 * clears them again in unbind. The constructor fills the holder's fields, and unbind releases
 * them, so the fields are usable only between those two calls.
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

public class FlightNamesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FlightNamesAdapter.MyViewHolder target;

  @UiThread
  public FlightNamesAdapter$MyViewHolder_ViewBinding(FlightNamesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the layout lacks the id or the view has
    // another class, and the quoted field name appears in that error.
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txtAirlineName, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtAirlinePrice = Utils.findRequiredViewAsType(source, R.id.txtAirlinePrice, "field 'mTxtAirlinePrice'", CustomTextView.class);
    target.mLayoutAllFlights = Utils.findRequiredViewAsType(source, R.id.layout_all_flights, "field 'mLayoutAllFlights'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightNamesAdapter.MyViewHolder target = this.target;
    // Detaching target before clearing the fields makes a second unbind fail fast with
    // IllegalStateException instead of touching a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAirlineName = null;
    target.mTxtAirlinePrice = null;
    target.mLayoutAllFlights = null;
  }
}
