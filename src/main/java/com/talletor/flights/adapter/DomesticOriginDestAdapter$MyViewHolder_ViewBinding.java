/*
 * Binds the seven view fields of DomesticOriginDestAdapter.MyViewHolder to one inflated row and
 * later releases them. The constructor looks up each view by id inside source and casts it to the
 * field's declared type. unbind then clears those fields and the stored target, so each binding
 * object can be unbound only once.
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

public class DomesticOriginDestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks this binding as already cleared.
   */
  private DomesticOriginDestAdapter.MyViewHolder target;

  @UiThread
  public DomesticOriginDestAdapter$MyViewHolder_ViewBinding(
      DomesticOriginDestAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception, and the quoted field
    // description names the failing field in its message.
    target.mImgAirline = Utils.findRequiredViewAsType(source, R.id.imgAirline, "field 'mImgAirline'", CustomImageView.class);
    target.mTxtAirlineName = Utils.findRequiredViewAsType(source, R.id.txt_airline_name, "field 'mTxtAirlineName'", CustomTextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txtprice, "field 'mTxtPrice'", CustomTextView.class);
    target.mTxtRefundable = Utils.findRequiredViewAsType(source, R.id.txt_refundable, "field 'mTxtRefundable'", CustomTextView.class);
    target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mTxtTime'", CustomTextView.class);
    target.mTxtDurationStop = Utils.findRequiredViewAsType(source, R.id.txt_duration_stop, "field 'mTxtDurationStop'", CustomTextView.class);
    target.mTxtPoints = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'mTxtPoints'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomesticOriginDestAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAirline = null;
    target.mTxtAirlineName = null;
    target.mTxtPrice = null;
    target.mTxtRefundable = null;
    target.mTxtTime = null;
    target.mTxtDurationStop = null;
    target.mTxtPoints = null;
  }
}
