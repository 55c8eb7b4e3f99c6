/*
 * Connects a FlightFilterFragment to the filter screen's views and later disconnects it. The
 * constructor resolves each required view under the source view by resource id, checks its class
 * and stores it in a fragment field; unbind nulls the same fields once. Calls must come in that
 * order, with the held target marking whether bindings are still live.
 */
package com.talletor.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FlightFilterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind relies on this to refuse a
   * second call.
   */
  private FlightFilterFragment target;

  /**
   * Any missing id or wrong view class throws from the lookup and leaves later fields unassigned,
   * so every id listed here must exist in the inflated layout with the stated class.
   */
  @UiThread
  public FlightFilterFragment_ViewBinding(FlightFilterFragment target, View source) {
    this.target = target;

    // The quoted description appears only in the exception raised when this lookup fails, naming
    // the field that could not be bound.
    target.mRecStops = Utils.findRequiredViewAsType(source, R.id.rec_stop, "field 'mRecStops'", RecyclerView.class);
    target.mRecDepartureCity = Utils.findRequiredViewAsType(source, R.id.rec_origin_city, "field 'mRecDepartureCity'", RecyclerView.class);
    // The fields ending in 1 pair with rec_origin_city1 and, further down, txt_origin_city1, kept
    // apart from the unnumbered origin-city views.
    target.mRecDepartureCity1 = Utils.findRequiredViewAsType(source, R.id.rec_origin_city1, "field 'mRecDepartureCity1'", RecyclerView.class);
    target.mTxtClear = Utils.findRequiredViewAsType(source, R.id.txt_clear, "field 'mTxtClear'", CustomTextView.class);
    target.mTxtAll = Utils.findRequiredViewAsType(source, R.id.txt_all, "field 'mTxtAll'", CustomTextView.class);
    target.mLayoutFlights = Utils.findRequiredViewAsType(source, R.id.layout_flights, "field 'mLayoutFlights'", ConstraintLayout.class);
    target.mRecAllFlights = Utils.findRequiredViewAsType(source, R.id.rec_all_flights, "field 'mRecAllFlights'", RecyclerView.class);
    target.mTxtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'mTxtMinPrice'", CustomTextView.class);
    target.mTxtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'mTxtMaxPrice'", CustomTextView.class);
    target.mTxtMinhrs = Utils.findRequiredViewAsType(source, R.id.txt_min_hrs, "field 'mTxtMinhrs'", CustomTextView.class);
    target.mTxtMaxhrs = Utils.findRequiredViewAsType(source, R.id.txt_max_hrs, "field 'mTxtMaxhrs'", CustomTextView.class);
    target.mTxtMinLayoverHrs = Utils.findRequiredViewAsType(source, R.id.txt_min_layover_hrs, "field 'mTxtMinLayoverHrs'", CustomTextView.class);
    target.mTxtMaxLayoverHrs = Utils.findRequiredViewAsType(source, R.id.txt_max_layover_hrs, "field 'mTxtMaxLayoverHrs'", CustomTextView.class);
    // mSeekPrice reads id skPrice1; the field name and id differ, so a search by either name alone
    // will not find the other.
    target.mSeekPrice = Utils.findRequiredViewAsType(source, R.id.skPrice1, "field 'mSeekPrice'", AppCompatSeekBar.class);
    target.mSeekHrs = Utils.findRequiredViewAsType(source, R.id.skHrs, "field 'mSeekHrs'", AppCompatSeekBar.class);
    target.mSeekLayOver = Utils.findRequiredViewAsType(source, R.id.sklayover, "field 'mSeekLayOver'", AppCompatSeekBar.class);
    target.mCheckHideAirline = Utils.findRequiredViewAsType(source, R.id.cbHideAirline, "field 'mCheckHideAirline'", AppCompatCheckBox.class);
    target.mBtnApplyFilter = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'mBtnApplyFilter'", CustomButton.class);
    target.mTxtOriginCity = Utils.findRequiredViewAsType(source, R.id.txt_origin_city, "field 'mTxtOriginCity'", CustomTextView.class);
    target.mTxtOriginCity1 = Utils.findRequiredViewAsType(source, R.id.txt_origin_city1, "field 'mTxtOriginCity1'", CustomTextView.class);
    // Although the field and id are named as a divider, the view is cast to CustomImageView, so
    // the layout element under viewDivider2 must be of that class or binding throws.
    target.mDepartureDivider = Utils.findRequiredViewAsType(source, R.id.viewDivider2, "field 'mDepartureDivider'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local and nulling the field first means a repeated unbind hits the null check and
    // throws IllegalStateException.
    FlightFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecStops = null;
    target.mRecDepartureCity = null;
    target.mRecDepartureCity1 = null;
    target.mTxtClear = null;
    target.mTxtAll = null;
    target.mLayoutFlights = null;
    target.mRecAllFlights = null;
    target.mTxtMinPrice = null;
    target.mTxtMaxPrice = null;
    target.mTxtMinhrs = null;
    target.mTxtMaxhrs = null;
    target.mTxtMinLayoverHrs = null;
    target.mTxtMaxLayoverHrs = null;
    target.mSeekPrice = null;
    target.mSeekHrs = null;
    target.mSeekLayOver = null;
    target.mCheckHideAirline = null;
    target.mBtnApplyFilter = null;
    target.mTxtOriginCity = null;
    target.mTxtOriginCity1 = null;
    target.mDepartureDivider = null;
  }
}
