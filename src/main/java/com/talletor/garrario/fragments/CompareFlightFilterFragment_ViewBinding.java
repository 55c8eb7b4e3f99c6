/*
 * Connects CompareFlightFilterFragment's twenty-one view fields to the ids in its layout and later
 * clears them. The constructor runs once per bind with the fragment and its root view and sets
 * every field before returning. unbind nulls them all and throws if it is called a second time.
 */
package com.talletor.garrario.fragments;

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

public class CompareFlightFilterFragment_ViewBinding implements Unbinder {
  private CompareFlightFilterFragment target;

  @UiThread
  public CompareFlightFilterFragment_ViewBinding(CompareFlightFilterFragment target, View source) {
    this.target = target;

    target.mRecStops = Utils.findRequiredViewAsType(source, R.id.rec_stop, "field 'mRecStops'", RecyclerView.class);
    // rec_origin_city and rec_origin_city1, like txt_origin_city and txt_origin_city1 below, go to
    // separate fields, so both ids of each pair must be present.
    target.mRecDepartureCity = Utils.findRequiredViewAsType(source, R.id.rec_origin_city, "field 'mRecDepartureCity'", RecyclerView.class);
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
    // The seek bar ids differ from their field names, such as skPrice1 for mSeekPrice, so renaming
    // an id in the layout means changing it here too.
    target.mSeekPrice = Utils.findRequiredViewAsType(source, R.id.skPrice1, "field 'mSeekPrice'", AppCompatSeekBar.class);
    target.mSeekHrs = Utils.findRequiredViewAsType(source, R.id.skHrs, "field 'mSeekHrs'", AppCompatSeekBar.class);
    target.mSeekLayOver = Utils.findRequiredViewAsType(source, R.id.sklayover, "field 'mSeekLayOver'", AppCompatSeekBar.class);
    target.mCheckHideAirline = Utils.findRequiredViewAsType(source, R.id.cbHideAirline, "field 'mCheckHideAirline'", AppCompatCheckBox.class);
    target.mBtnApplyFilter = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'mBtnApplyFilter'", CustomButton.class);
    target.mTxtOriginCity = Utils.findRequiredViewAsType(source, R.id.txt_origin_city, "field 'mTxtOriginCity'", CustomTextView.class);
    target.mTxtOriginCity1 = Utils.findRequiredViewAsType(source, R.id.txt_origin_city1, "field 'mTxtOriginCity1'", CustomTextView.class);
    // The divider is bound as CustomImageView, so viewDivider2 must be that class in the layout.
    target.mDepartureDivider = Utils.findRequiredViewAsType(source, R.id.viewDivider2, "field 'mDepartureDivider'", CustomImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareFlightFilterFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the fragment no longer holds the old view tree; this list must
    // name the same twenty-one fields the constructor sets.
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
