/*
 * Looks up a city row's city-name and airport-name labels by id and assigns them to the holder;
 * unbind() sets both fields and the target to null. A missing or wrongly typed view throws, and
 * the message names the field.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.ViewHolder target;

  @UiThread
  public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtCityName = Utils.findRequiredViewAsType(source, R.id.txtCityName, "field 'mTxtCityName'", CustomTextView.class);
    target.mTxtAirportName = Utils.findRequiredViewAsType(source, R.id.txtAirportName, "field 'mTxtAirportName'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.ViewHolder target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCityName = null;
    target.mTxtAirportName = null;
  }
}
