/*
 * Wires the seven view fields of a MyViewHolder from its row view and later clears them, in
 * ButterKnife's Unbinder form. The constructor looks up each id in the given source view and
 * assigns the result to the matching holder field. unbind reverses this by nulling every field and
 * the stored target, so each binding can be released only once.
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

public class CompareDomesticOriginDestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompareDomesticOriginDestAdapter.MyViewHolder target;

  @UiThread
  public CompareDomesticOriginDestAdapter$MyViewHolder_ViewBinding(
      CompareDomesticOriginDestAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails during construction if the id is missing from the source view or has
    // another type; the quoted string names the field in that error.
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
    CompareDomesticOriginDestAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared
    // before the views are released.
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
