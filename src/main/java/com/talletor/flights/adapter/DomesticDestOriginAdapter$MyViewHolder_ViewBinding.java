/*
 * Binds and releases the seven views of a DomesticDestOriginAdapter.MyViewHolder. The constructor
 * looks up each view by id inside the inflated row and stores it in the holder's public field.
 * unbind sets those fields back to null. The binding keeps the holder as its target between the
 * two calls, and unbind may succeed only once per binding.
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

public class DomesticDestOriginAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind and is null afterwards, which is how a
   * repeated unbind is detected.
   */
  private DomesticDestOriginAdapter.MyViewHolder target;

  @UiThread
  public DomesticDestOriginAdapter$MyViewHolder_ViewBinding(DomesticDestOriginAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view is not of the
    // given class. The quoted field name is used in that error message.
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
    DomesticDestOriginAdapter.MyViewHolder target = this.target;
    // A second call finds the target already cleared and throws instead of doing nothing.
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
