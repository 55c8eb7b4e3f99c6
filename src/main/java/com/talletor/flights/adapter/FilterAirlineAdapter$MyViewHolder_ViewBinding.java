/*
 * Binds the four view fields of FilterAirlineAdapter.MyViewHolder (logo, name, checkbox and cost)
 * to one row view, and clears them again in unbind. The constructor looks up each view by id and
 * casts it to its field type.
 */
package com.talletor.flights.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class FilterAirlineAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value means the bindings are gone.
   */
  private FilterAirlineAdapter.MyViewHolder target;

  @UiThread
  public FilterAirlineAdapter$MyViewHolder_ViewBinding(FilterAirlineAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.img_airline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    // The view with this id must be an AppCompatCheckBox, or the lookup fails and the error names
    // mCheckAirlineName.
    target.mCheckAirlineName = Utils.findRequiredViewAsType(source, R.id.chck_airline_name, "field 'mCheckAirlineName'", AppCompatCheckBox.class);
    target.mTxtAirlineCost = Utils.findRequiredViewAsType(source, R.id.txt_airline_cost, "field 'mTxtAirlineCost'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAirlineAdapter.MyViewHolder target = this.target;
    // A repeated unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mCheckAirlineName = null;
    target.mTxtAirlineCost = null;
  }
}
