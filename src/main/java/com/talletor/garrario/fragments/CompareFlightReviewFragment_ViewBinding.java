/*
 * Binds a fragment's flight list and traveller-detail button: the constructor looks up both
 * required views in the given root and stores them on the target fragment, and unbind() clears
 * both fields and its own reference.
 */
package com.talletor.garrario.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;

public class CompareFlightReviewFragment_ViewBinding implements Unbinder {
  private CompareFlightReviewFragment target;

  @UiThread
  public CompareFlightReviewFragment_ViewBinding(CompareFlightReviewFragment target, View source) {
    this.target = target;

    target.mRecFlights = Utils.findRequiredViewAsType(source, R.id.recFlights, "field 'mRecFlights'", RecyclerView.class);
    target.mBtnAddTravellerDetail = Utils.findRequiredViewAsType(source, R.id.btn_add_traveller, "field 'mBtnAddTravellerDetail'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFlightReviewFragment target = this.target;
    // unbind() may run once; a repeat finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecFlights = null;
    target.mBtnAddTravellerDetail = null;
  }
}
