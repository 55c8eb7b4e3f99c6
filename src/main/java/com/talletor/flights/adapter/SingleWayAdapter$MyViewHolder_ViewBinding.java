/*
 * Binds the thirteen view fields of a SingleWayAdapter row holder to views looked up by id in the
 * row view, and clears them again. Its name is the holder's binary class name followed by
 * _ViewBinding, which is how ButterKnife.bind in the holder's constructor finds it. Each lookup
 * goes through Butter Knife's findRequiredViewAsType, which throws with the quoted field name in
 * its message if the id is absent or the view has another type. unbind nulls the stored target
 * before the fields, so a second call throws IllegalStateException.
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

public class SingleWayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder; it is null once unbind has run, and that is what marks the bindings as
   * cleared.
   */
  private SingleWayAdapter.MyViewHolder target;

  @UiThread
  public SingleWayAdapter$MyViewHolder_ViewBinding(SingleWayAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The row layout's imgAirline view must be a CustomImageView and the twelve other ids must be
    // CustomTextView views, or these lookups throw.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.imgAirline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_depCity, "field 'mTxtDepartureCity'", CustomTextView.class);
    target.mTxtDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_depTime, "field 'mTxtDepartureTime'", CustomTextView.class);
    target.mTxtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'mTxtDuration'", CustomTextView.class);
    target.mTxtStop = Utils.findRequiredViewAsType(source, R.id.txt_stop, "field 'mTxtStop'", CustomTextView.class);
    target.mTxtMoreFlights = Utils.findRequiredViewAsType(source, R.id.txt_MoreFlights, "field 'mTxtMoreFlights'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrivalTime, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtNoOfDays = Utils.findRequiredViewAsType(source, R.id.txt_NoOfDays, "field 'mTxtNoOfDays'", CustomTextView.class);
    target.mTxtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'mTxtCost'", CustomTextView.class);
    target.mTxtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
    target.mTxtRefundable = Utils.findRequiredViewAsType(source, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleWayAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mTxtDepartureCity = null;
    target.mTxtDepartureTime = null;
    target.mTxtDuration = null;
    target.mTxtStop = null;
    target.mTxtMoreFlights = null;
    target.mTxtArrivalCity = null;
    target.mTxtArrivalTime = null;
    target.mTxtNoOfDays = null;
    target.mTxtCost = null;
    target.mTxtPoints = null;
    target.mTxtRefundable = null;
  }
}
