/*
 * Connects FlightReviewFragment to its flight list and traveller button by id and clears both
 * fields on unbind; if either view is missing or has another type, construction throws.
 */
package com.talletor.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;

public class FlightReviewFragment_ViewBinding implements Unbinder {
  private FlightReviewFragment target;

  @UiThread
  public FlightReviewFragment_ViewBinding(FlightReviewFragment target, View source) {
    this.target = target;

    target.mRecFlights = Utils.findRequiredViewAsType(source, R.id.recFlights, "field 'mRecFlights'", RecyclerView.class);
    target.mBtnAddTravellerDetail = Utils.findRequiredViewAsType(source, R.id.btn_add_traveller, "field 'mBtnAddTravellerDetail'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightReviewFragment target = this.target;
    // Because target is cleared first, a repeated unbind throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecFlights = null;
    target.mBtnAddTravellerDetail = null;
  }
}
