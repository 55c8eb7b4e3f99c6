/*
 * Wires one row's views into the fields of CompareInternationalReturnWayAdapter.MyViewHolder, and
 * later clears them. The constructor finds each of the row's 22 views by resource id inside source
 * and stores it in the matching public holder field. ButterKnife.bind in MyViewHolder finds this
 * class by the holder's class name with "_ViewBinding" added. unbind reverses the wiring and may
 * run only once per binding.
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

/**
 * Holds its target only from construction until unbind; a null target means the bindings have
 * already been cleared.
 */
public class CompareInternationalReturnWayAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompareInternationalReturnWayAdapter.MyViewHolder target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws if source has no view with
   * that id or the view is not of the given class, and the message names the field. A layout
   * missing any of these ids therefore fails here rather than when the field is first used.
   */
  @UiThread
  public CompareInternationalReturnWayAdapter$MyViewHolder_ViewBinding(
      CompareInternationalReturnWayAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The two airline logo slots are CustomImageView fields; every other field set here is a
    // CustomTextView.
    target.mImgDeparture = Utils.findRequiredViewAsType(source, R.id.imgAirline, "field 'mImgDeparture'", CustomImageView.class);
    target.mDepartureAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mDepartureAirlineName'", CustomTextView.class);
    target.mImgReturn = Utils.findRequiredViewAsType(source, R.id.imgReturnAirline, "field 'mImgReturn'", CustomImageView.class);
    target.mReturnAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_return_airline_name, "field 'mReturnAirlineName'", CustomTextView.class);
    target.mDepartureCity = Utils.findRequiredViewAsType(source, R.id.txt_depCity, "field 'mDepartureCity'", CustomTextView.class);
    target.mDepartureTime = Utils.findRequiredViewAsType(source, R.id.txt_depTime, "field 'mDepartureTime'", CustomTextView.class);
    target.mReturnCity = Utils.findRequiredViewAsType(source, R.id.txt_returnCity, "field 'mReturnCity'", CustomTextView.class);
    target.mReturnTime = Utils.findRequiredViewAsType(source, R.id.txt_returnTime, "field 'mReturnTime'", CustomTextView.class);
    target.mTxtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'mTxtDuration'", CustomTextView.class);
    target.mTxtStop = Utils.findRequiredViewAsType(source, R.id.txt_stop, "field 'mTxtStop'", CustomTextView.class);
    target.mTxtReturnDuration = Utils.findRequiredViewAsType(source, R.id.txt_return_duration, "field 'mTxtReturnDuration'", CustomTextView.class);
    target.mTxtReturnStop = Utils.findRequiredViewAsType(source, R.id.txt_return_stop, "field 'mTxtReturnStop'", CustomTextView.class);
    target.mTxtArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_arrivalCity, "field 'mTxtArrivalCity'", CustomTextView.class);
    target.mTxtArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_arrivalTime, "field 'mTxtArrivalTime'", CustomTextView.class);
    target.mTxtNoOfDays = Utils.findRequiredViewAsType(source, R.id.txt_NoOfDays, "field 'mTxtNoOfDays'", CustomTextView.class);
    target.mTxtReturnArrivalCity = Utils.findRequiredViewAsType(source, R.id.txt_return_arrival_city, "field 'mTxtReturnArrivalCity'", CustomTextView.class);
    target.mTxtReturnArrivalTime = Utils.findRequiredViewAsType(source, R.id.txt_return_arrival_time, "field 'mTxtReturnArrivalTime'", CustomTextView.class);
    target.mTxtReturnNoOfDays = Utils.findRequiredViewAsType(source, R.id.txt_return_NoOfDays, "field 'mTxtReturnNoOfDays'", CustomTextView.class);
    target.mTxtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'mTxtCost'", CustomTextView.class);
    target.mTxtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
    target.mTxtRefundable = Utils.findRequiredViewAsType(source, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
    target.mTxtMoreFlights = Utils.findRequiredViewAsType(source, R.id.txt_MoreFlights, "field 'mTxtMoreFlights'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareInternationalReturnWayAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the null check above catches
    // every later call even if clearing stops partway.
    this.target = null;

    // Every view field set in the constructor is nulled here, so the holder no longer keeps the
    // row's views.
    target.mImgDeparture = null;
    target.mDepartureAirlineName = null;
    target.mImgReturn = null;
    target.mReturnAirlineName = null;
    target.mDepartureCity = null;
    target.mDepartureTime = null;
    target.mReturnCity = null;
    target.mReturnTime = null;
    target.mTxtDuration = null;
    target.mTxtStop = null;
    target.mTxtReturnDuration = null;
    target.mTxtReturnStop = null;
    target.mTxtArrivalCity = null;
    target.mTxtArrivalTime = null;
    target.mTxtNoOfDays = null;
    target.mTxtReturnArrivalCity = null;
    target.mTxtReturnArrivalTime = null;
    target.mTxtReturnNoOfDays = null;
    target.mTxtCost = null;
    target.mTxtPoints = null;
    target.mTxtRefundable = null;
    target.mTxtMoreFlights = null;
  }
}
