/*
 * Finds the thirteen views of an itinerary row by id in the given root view and stores each in the
 * holder's matching field. A missing view, or one of the wrong type, raises an error that names
 * the field. unbind() sets every field back to null.
 */
package com.talletor.garrario.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class CompareFlightReviewItineraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how a repeated unbind() is
   * detected and rejected.
   */
  private CompareFlightReviewItineraryAdapter.ViewHolder target;

  @UiThread
  public CompareFlightReviewItineraryAdapter$ViewHolder_ViewBinding(
      CompareFlightReviewItineraryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_departure_time, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_departureCity, "field 'mTxtDepartureCity'", CustomTextView.class);
    target.mTxtTotalDuration = Utils.findRequiredViewAsType(source, R.id.txt_total_duration, "field 'mTxtTotalDuration'", CustomTextView.class);
    target.mTxtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'mTxtClass'", CustomTextView.class);
    target.mTxtDepartureTerminal = Utils.findRequiredViewAsType(source, R.id.txt_terminal, "field 'mTxtDepartureTerminal'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrival_time, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTerminal = Utils.findRequiredViewAsType(source, R.id.txt_arrival_terminal, "field 'mTxtArrivalTerminal'", CustomTextView.class);
    target.mTxtDepartureDate = Utils.findRequiredViewAsType(source, R.id.txt_departure_date, "field 'mTxtDepartureDate'", CustomTextView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", CustomImageView.class);
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'mImgAirline'", CustomImageView.class);
    // mTitle is looked up with butterknife.R.id.title, not the app's R, so the row layout must
    // contain a view with that id.
    target.mTitle = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'mTitle'", CustomTextView.class);
    // lstDiv is fetched as a plain View with no type check, which is enough because the adapter
    // only changes its visibility.
    target.lstDiv = Utils.findRequiredView(source, R.id.lstDiv, "field 'lstDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFlightReviewItineraryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views after unbinding.
    target.mTxtDepartureTime = null;
    target.mTxtDepartureCity = null;
    target.mTxtTotalDuration = null;
    target.mTxtClass = null;
    target.mTxtDepartureTerminal = null;
    target.mTxtArrivalTime = null;
    target.mTxtArrivalCity = null;
    target.mTxtArrivalTerminal = null;
    target.mTxtDepartureDate = null;
    target.ivDivider = null;
    target.mImgAirline = null;
    target.mTitle = null;
    target.lstDiv = null;
  }
}
