/*
 * Finds the thirteen views of an itinerary row by id and assigns them to a
 * FlightReviewItineraryAdapter.ViewHolder, then clears them again in unbind. Twelve are fetched as
 * their custom view class and lstDiv as a plain View. The binding holds its target until unbind
 * detaches it, so a second unbind throws IllegalStateException.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FlightReviewItineraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FlightReviewItineraryAdapter.ViewHolder target;

  @UiThread
  public FlightReviewItineraryAdapter$ViewHolder_ViewBinding(
      FlightReviewItineraryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife throws when the layout lacks the id or the view has
    // another class, and the quoted field name is named in that error.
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
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CustomTextView.class);
    // findRequiredView checks only that the view exists and does no cast, matching lstDiv's
    // declared type View.
    target.lstDiv = Utils.findRequiredView(source, R.id.lstDiv, "field 'lstDiv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightReviewItineraryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views; the order of these
    // assignments has no effect.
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
